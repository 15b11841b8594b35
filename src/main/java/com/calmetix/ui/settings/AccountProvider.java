/*
 * Adapts the app component into a javax.inject.Provider whose get() returns its billing service;
 * the component reference is copied from the builder once, at construction.
 */
package com.calmetix.ui.settings;

import app.di.factory.AppComponent;

import java.util.Objects;

/**
 * Supplies the app component's UserSession.
 */
public final class AccountProvider implements javax.inject.Provider {
  public final AppComponent appComponent;

  public AccountProvider(SettingsActivityComponent.SettingsActivityComponentBuilder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    // Every call asks the app component again, and a null result throws NullPointerException
    // rather than being returned.
    return Objects.requireNonNull(appComponent.getBillingService(), 
        "Cannot return null from a non-@Nullable component method");
  }
}
