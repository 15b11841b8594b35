/*
 * Supplies the AnalyticsTracker returned by the app component's getCacheStore, asking it again on
 * every get() rather than caching, and throws NullPointerException with the message below if it
 * returns null.
 */
package com.calmetix.ui.attendees.attendeespage;

import java.util.Objects;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import app.features.AnalyticsTracker;

public final class AttendeesPageConfigProvider implements Provider<AnalyticsTracker> {
  public final AppComponent component;

  public AttendeesPageConfigProvider(AttendeesPageComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public AnalyticsTracker get() {
    return Objects.requireNonNull(
        component.getCacheStore(), "Cannot return null from a non-@Nullable component method");
  }
}
