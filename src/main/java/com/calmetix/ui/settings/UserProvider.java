/*
 * Adapts the app component into a javax.inject.Provider whose get() returns its subscription
 * service; builder.appComponent must already be set when this is constructed.
 */
package com.calmetix.ui.settings;

import app.di.factory.AppComponent;

import java.util.Objects;

/**
 * Supplies the app component's FacebookPermissions.
 */
public final class UserProvider implements javax.inject.Provider {
  public final AppComponent appComponent;

  public UserProvider(SettingsActivityComponent.SettingsActivityComponentBuilder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    // Every call asks the app component again, and a null result throws NullPointerException
    // rather than being returned.
    return Objects.requireNonNull(appComponent.getSubscriptionService(), 
        "Cannot return null from a non-@Nullable component method");
  }
}
