package com.calmetix.ui.main;

import app.features.FeatureFlags;

import java.util.Objects;

import app.di.factory.AppComponent;

/**
 * Serves FeatureFlags (getFeedRepository), whose remote update version the start routing checks.
 */
public final class NavigatorProvider implements javax.inject.Provider<FeatureFlags> {

  public NavigatorProvider(MainActivityComponent.Dependencies deps) {
    this.component = deps.fragmentDependencies;
  }

  @Override
  public FeatureFlags get() {
    return Objects.requireNonNull(component.getFeedRepository(), "Cannot return null from a non-@Nullable component method");
  }

  public final AppComponent component;
}
