/*
 * Adapts the app component into a javax.inject.Provider whose get() returns its event repository;
 * both the presenter factory and the activity injector take it.
 */
package com.calmetix.ui.settings;

import app.di.factory.AppComponent;

import java.util.Objects;

/**
 * Supplies the app component's ConferenceSettings.
 */
public final class ConfigProvider implements javax.inject.Provider {
  public final AppComponent appComponent;

  public ConfigProvider(SettingsActivityComponent.SettingsActivityComponentBuilder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    // Every call asks the app component again, and a null result throws NullPointerException
    // rather than being returned.
    return Objects.requireNonNull(appComponent.getEventRepository(), 
        "Cannot return null from a non-@Nullable component method");
  }
}
