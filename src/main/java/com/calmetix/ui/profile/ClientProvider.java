/*
 * Adapts the app component into a Provider of FeatureFlags, read again on each get().
 */
package com.calmetix.ui.profile;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.FeatureFlags;

public final class ClientProvider implements javax.inject.Provider<FeatureFlags> {
  public final AppComponent component;

  public ClientProvider(ProfileFragmentComponent.Builder builder) {
    // Copied once, so the builder's component must already be set.
    this.component = builder.component;
  }

  @Override
  public FeatureFlags get() {
    // A null from getFeedRepository throws NullPointerException here.
    return Objects.requireNonNull(component.getFeedRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
