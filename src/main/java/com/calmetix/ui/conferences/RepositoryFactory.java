/*
 * Provides ConferenceSettings by asking the parent component's getEventRepository on every get()
 * call, and throws if that result is null.
 */
package com.calmetix.ui.conferences;

import app.features.ConferenceSettings;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class RepositoryFactory implements javax.inject.Provider<ConferenceSettings> {
  public final AppComponent component;

  public RepositoryFactory(ConferencesComponent.Builder builder) {
    // The parent component is read once here, so it must already be set on the builder.
    this.component = builder.parentComponent;
  }

  @Override
  public final ConferenceSettings get() {
    ConferenceSettings settings = component.getEventRepository();
    Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable component method");
    return settings;
  }
}
