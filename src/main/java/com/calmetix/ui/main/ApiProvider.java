package com.calmetix.ui.main;

import app.features.ConferenceSettings;

import java.util.Objects;

import app.di.factory.AppComponent;

/**
 * Serves ConferenceSettings (getEventRepository) to the main presenter and the activity.
 */
public final class ApiProvider implements javax.inject.Provider<ConferenceSettings> {

  public ApiProvider(MainActivityComponent.Dependencies deps) {
    this.component = deps.fragmentDependencies;
  }

  @Override
  public ConferenceSettings get() {
    return Objects.requireNonNull(component.getEventRepository(), "Cannot return null from a non-@Nullable component method");
  }

  public final AppComponent component;
}
