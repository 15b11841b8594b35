/*
 * Wraps AppComponent.getCommentRepository as a Provider of AnalyticsTracker2, which
 * VelnoRixComponent uses for presenter member injection.
 */
package com.calmetix.ui.velnorix;

import app.di.factory.AppComponent;

import app.features.AnalyticsTracker2;

import javax.inject.Provider;

import java.util.Objects;

public final class SettingsProvider implements Provider<AnalyticsTracker2> {
  public final AppComponent appComponent;

  public SettingsProvider(VelnoRixComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final AnalyticsTracker2 get() {
    // Throws NullPointerException with this message when the component yields null.
    return Objects.requireNonNull(appComponent.getCommentRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
