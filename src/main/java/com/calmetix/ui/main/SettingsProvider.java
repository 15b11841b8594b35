package com.calmetix.ui.main;

import app.features.UserSession;

import java.util.Objects;

import app.di.factory.AppComponent;

/**
 * Serves the signed-in user's session (getBillingService) to the main presenter.
 */
public final class SettingsProvider implements javax.inject.Provider<UserSession> {

  public SettingsProvider(MainActivityComponent.Dependencies deps) {
    this.component = deps.fragmentDependencies;
  }

  @Override
  public UserSession get() {
    return Objects.requireNonNull(component.getBillingService(), "Cannot return null from a non-@Nullable component method");
  }

  public final AppComponent component;
}
