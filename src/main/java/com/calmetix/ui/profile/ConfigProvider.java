/*
 * Adapts the app component into a Provider of UserSession, read again on each get().
 */
package com.calmetix.ui.profile;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.UserSession;

public final class ConfigProvider implements javax.inject.Provider<UserSession> {
  public final AppComponent component;

  public ConfigProvider(ProfileFragmentComponent.Builder builder) {
    // Copied once, so the builder's component must already be set.
    this.component = builder.component;
  }

  @Override
  public UserSession get() {
    // A null from getBillingService throws NullPointerException here.
    return Objects.requireNonNull(component.getBillingService(), "Cannot return null from a non-@Nullable component method");
  }
}
