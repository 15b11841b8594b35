/*
 * Supplies the CollectionsRepository returned by the app component's getWebSocketClient, asking it
 * again on every get() rather than caching, and throws NullPointerException with the message below
 * if it returns null.
 */
package com.calmetix.ui.attendees.attendeespage;

import java.util.Objects;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import app.data.CollectionsRepository;

public final class AttendeesPageStatusProvider implements Provider<CollectionsRepository> {
  public final AppComponent component;

  public AttendeesPageStatusProvider(AttendeesPageComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public CollectionsRepository get() {
    return Objects.requireNonNull(
        component.getWebSocketClient(), "Cannot return null from a non-@Nullable component method");
  }
}
