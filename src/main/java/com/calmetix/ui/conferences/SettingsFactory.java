/*
 * Provides AnalyticsTracker2 by calling the parent component's getCommentRepository on every get()
 * call, and rejects a null result with a NullPointerException.
 */
package com.calmetix.ui.conferences;

import app.features.AnalyticsTracker2;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class SettingsFactory implements javax.inject.Provider<AnalyticsTracker2> {
  public final AppComponent component;

  public SettingsFactory(ConferencesComponent.Builder builder) {
    this.component = builder.parentComponent;
  }

  @Override
  public final AnalyticsTracker2 get() {
    AnalyticsTracker2 tracker = component.getCommentRepository();
    Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
    return tracker;
  }
}
