/*
 * Adapts the app component into a javax.inject.Provider whose get() returns its Resources; only
 * the presenter members injector (dialogHelper) receives it.
 */
package com.calmetix.ui.settings;

import app.di.factory.AppComponent;

import java.util.Objects;

/**
 * Supplies the app component's Resources.
 */
public final class ResourcesProvider implements javax.inject.Provider {
  public final AppComponent appComponent;

  public ResourcesProvider(SettingsActivityComponent.SettingsActivityComponentBuilder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    // Every call asks the app component again, and a null result throws NullPointerException
    // rather than being returned.
    return Objects.requireNonNull(appComponent.getResources(), 
        "Cannot return null from a non-@Nullable component method");
  }
}
