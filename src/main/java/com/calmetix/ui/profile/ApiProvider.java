/*
 * Adapts the app component into a Provider of AnalyticsTracker2, asking it again on every get().
 */
package com.calmetix.ui.profile;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker2;

public final class ApiProvider implements javax.inject.Provider<AnalyticsTracker2> {
  public final AppComponent component;

  /**
   * The builder's component must be set before this runs, because it is copied once here.
   */
  public ApiProvider(ProfileFragmentComponent.Builder builder) {
    this.component = builder.component;
  }

  @Override
  public AnalyticsTracker2 get() {
    // A null result throws NullPointerException instead of being injected.
    return Objects.requireNonNull(component.getCommentRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
