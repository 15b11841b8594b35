/*
 * Supplies the screen's ConferenceSettings by asking the app-wide component, which it reads from
 * the builder when constructed, and turns a null result into a NullPointerException.
 */
package com.calmetix.ui.schedule.detail;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import app.features.ConferenceSettings;

import java.util.Objects;

public final class ConferenceSettingsProvider implements Provider {
  public final AppComponent component;

  public ConferenceSettingsProvider(ScheduleDetailComponent.Builder builder) {
    this.component = builder.component;
  }

  @Override
  public final Object get() {
    // The component is asked again on each get(), so the provider caches nothing.
    ConferenceSettings settings = component.getEventRepository();
    Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable component method");
    return settings;
  }
}
