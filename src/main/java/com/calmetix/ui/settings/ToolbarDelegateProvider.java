/*
 * Adapts the app component into a javax.inject.Provider whose get() returns its ToolbarDelegate;
 * only the activity members injector (settingsHelper) receives it.
 */
package com.calmetix.ui.settings;

import app.di.factory.AppComponent;

import java.util.Objects;

/**
 * Supplies the app component's ToolbarDelegate.
 */
public final class ToolbarDelegateProvider implements javax.inject.Provider {
  public final AppComponent appComponent;

  public ToolbarDelegateProvider(SettingsActivityComponent.SettingsActivityComponentBuilder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    // Every call asks the app component again, and a null result throws NullPointerException
    // rather than being returned.
    return Objects.requireNonNull(appComponent.getToolbarDelegate(), 
        "Cannot return null from a non-@Nullable component method");
  }
}
