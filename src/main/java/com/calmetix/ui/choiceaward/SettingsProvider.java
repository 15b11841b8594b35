/*
 * Supplies the AnalyticsTracker2 that the AppComponent's getCommentRepository returns, and throws
 * NullPointerException with a fixed message when that call returns null.
 */
package com.calmetix.ui.choiceaward;

import java.util.Objects;

import app.di.factory.AppComponent;

import app.features.AnalyticsTracker2;

public final class SettingsProvider implements javax.inject.Provider<AnalyticsTracker2> {
  public final AppComponent component;

  public SettingsProvider(ChoiceAwardComponent.Builder builder) {
    // Copied once from the builder, so appComponent must be set before construction.
    this.component = builder.appComponent;
  }

  @Override
  public AnalyticsTracker2 get() {
    return Objects.requireNonNull(
        component.getCommentRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
