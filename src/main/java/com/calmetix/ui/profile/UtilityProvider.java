/*
 * Adapts the app component into a Provider of ActivityNavigator, read again on each get().
 */
package com.calmetix.ui.profile;

import java.util.Objects;

import app.di.factory.AppComponent;
import com.calmetix.ui.util.ActivityNavigator;

public final class UtilityProvider implements javax.inject.Provider<ActivityNavigator> {
  public final AppComponent component;

  public UtilityProvider(ProfileFragmentComponent.Builder builder) {
    // Copied once at construction, so the builder's component must already be set.
    this.component = builder.component;
  }

  @Override
  public ActivityNavigator get() {
    // A null from getImageLoader throws NullPointerException here.
    return Objects.requireNonNull(component.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }
}
