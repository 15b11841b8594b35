/*
 * Supplies AuthAnalytics to the welcome screen by delegating to the app component's
 * getUserRepository(), and throws a NullPointerException on a null result.
 */
package com.calmetix.ui.welcomescreen;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.AuthAnalytics;

public final class AuthAnalyticsFactory implements javax.inject.Provider<AuthAnalytics> {

  public AuthAnalyticsFactory(WelcomeScreenComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public AuthAnalytics get() {
    return Objects.requireNonNull(component.getUserRepository(), "Cannot return null from a non-@Nullable component method");
  }

  public final AppComponent component;
}
