/*
 * Each get() call returns the FeatureFlags from the AppComponent's getFeedRepository, using the
 * component taken from the builder at construction; a null result throws NullPointerException.
 */
package com.calmetix.ui.home;

import java.util.Objects;

import javax.inject.Provider;

import app.features.FeatureFlags;
import app.di.factory.AppComponent;

public final class VoteStateProvider implements Provider {
  public final AppComponent component;

  public VoteStateProvider(HomeComponent.HomeComponentBuilder module) {
    this.component = module.appComponent;
  }

  @Override public FeatureFlags get() {
    return Objects.requireNonNull(component.getFeedRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
