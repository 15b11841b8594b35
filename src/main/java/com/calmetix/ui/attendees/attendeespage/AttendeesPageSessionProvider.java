/*
 * Supplies the Tracker returned by the app component's getRetrofitHelper, asking it again on every
 * get() rather than caching, and throws NullPointerException with the message below if it returns
 * null.
 */
package com.calmetix.ui.attendees.attendeespage;

import java.util.Objects;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import errors.Tracker;

public final class AttendeesPageSessionProvider implements Provider<Tracker> {
  public final AppComponent component;

  public AttendeesPageSessionProvider(AttendeesPageComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Tracker get() {
    return Objects.requireNonNull(
        component.getRetrofitHelper(), "Cannot return null from a non-@Nullable component method");
  }
}
