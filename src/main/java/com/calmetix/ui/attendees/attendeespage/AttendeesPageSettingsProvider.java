/*
 * Supplies the FeedRepository returned by the app component's getAuthService, asking it again on
 * every get() rather than caching, and throws NullPointerException with the message below if it
 * returns null.
 */
package com.calmetix.ui.attendees.attendeespage;

import java.util.Objects;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import app.features.FeedRepository;

public final class AttendeesPageSettingsProvider implements Provider<FeedRepository> {
  public final AppComponent component;

  public AttendeesPageSettingsProvider(AttendeesPageComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public FeedRepository get() {
    return Objects.requireNonNull(
        component.getAuthService(), "Cannot return null from a non-@Nullable component method");
  }
}
