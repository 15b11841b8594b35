/*
 * Adapts the app component into a Provider of ConferenceSettings, read again on each get().
 */
package com.calmetix.ui.profile;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.ConferenceSettings;

public final class RepositoryProvider implements javax.inject.Provider<ConferenceSettings> {
  public final AppComponent component;

  public RepositoryProvider(ProfileFragmentComponent.Builder builder) {
    // Copied once at construction, so the builder's component must already be set.
    this.component = builder.component;
  }

  @Override
  public ConferenceSettings get() {
    // A null from getEventRepository throws NullPointerException here.
    return Objects.requireNonNull(component.getEventRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
