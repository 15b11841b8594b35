/*
 * Each get() call returns the UserSession from the AppComponent's getBillingService, using the
 * component taken from the builder at construction; a null result throws NullPointerException.
 */
package com.calmetix.ui.home;

import java.util.Objects;

import javax.inject.Provider;

import app.features.UserSession;
import app.di.factory.AppComponent;

public final class PollRepositoryProvider implements Provider {
  public final AppComponent component;

  public PollRepositoryProvider(HomeComponent.HomeComponentBuilder module) {
    this.component = module.appComponent;
  }

  @Override public UserSession get() {
    return Objects.requireNonNull(component.getBillingService(), "Cannot return null from a non-@Nullable component method");
  }
}
