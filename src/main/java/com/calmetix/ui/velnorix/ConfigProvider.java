/*
 * Adapts AppComponent.getFeedRepository to a Provider of FeatureFlags, which VelnoRixComponent
 * passes on to the presenter provider.
 */
package com.calmetix.ui.velnorix;

import app.di.factory.AppComponent;

import app.features.FeatureFlags;

import javax.inject.Provider;

import java.util.Objects;

public final class ConfigProvider implements Provider<FeatureFlags> {
  public final AppComponent appComponent;

  public ConfigProvider(VelnoRixComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final FeatureFlags get() {
    // Null from the component throws NullPointerException with this message.
    return Objects.requireNonNull(appComponent.getFeedRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
