/*
 * Supplies whatever the app component's getFeedRepository() returns, using the component copied
 * from the builder at construction, and throws NullPointerException when that result is null.
 */
package com.calmetix.ui.home.singlepost;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class FeatureFlagsProvider implements javax.inject.Provider {
  public final AppComponent component;

  public FeatureFlagsProvider(SinglePostComponent.Builder builder) {
    this.component = builder.component;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(
        component.getFeedRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
