/*
 * Supplies the app component's ConferenceSettings to dependency injection, reading the component
 * from the builder once when the provider is created.
 */
package com.calmetix.ui.notifications;

import app.di.factory.AppComponent;

import app.features.ConferenceSettings;

import java.util.Objects;

public final class ConferenceSettingsProvider implements javax.inject.Provider {
  public final AppComponent component;

  public ConferenceSettingsProvider(NotificationsComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Object get() {
    ConferenceSettings eventRepository = this.component.getEventRepository();
    // The value comes from getEventRepository on each call, and a null result throws a
    // NullPointerException with this message.
    Objects.requireNonNull(eventRepository, "Cannot return null from a non-@Nullable component method");
    return eventRepository;
  }
}
