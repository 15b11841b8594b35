/*
 * Supplies the KonnectionRepository returned by the app component's getSessionStore, asking it
 * again on every get() rather than caching, and throws NullPointerException with the message below
 * if it returns null.
 */
package com.calmetix.ui.attendees.attendeespage;

import java.util.Objects;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import app.features.KonnectionRepository;

public final class AttendeesPageDetailsProvider implements Provider<KonnectionRepository> {
  public final AppComponent component;

  public AttendeesPageDetailsProvider(AttendeesPageComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public KonnectionRepository get() {
    return Objects.requireNonNull(
        component.getSessionStore(), "Cannot return null from a non-@Nullable component method");
  }
}
