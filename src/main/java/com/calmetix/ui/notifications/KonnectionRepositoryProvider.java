/*
 * Supplies the app component's KonnectionRepository to dependency injection, reading the component
 * from the builder once when the provider is created.
 */
package com.calmetix.ui.notifications;

import app.di.factory.AppComponent;

import app.features.KonnectionRepository;

import java.util.Objects;

public final class KonnectionRepositoryProvider implements javax.inject.Provider {
  public final AppComponent component;

  public KonnectionRepositoryProvider(NotificationsComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Object get() {
    KonnectionRepository sessionStore = this.component.getSessionStore();
    // The value comes from getSessionStore on each call, and a null result throws a
    // NullPointerException with this message.
    Objects.requireNonNull(sessionStore, "Cannot return null from a non-@Nullable component method");
    return sessionStore;
  }
}
