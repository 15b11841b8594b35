/*
 * Supplies the AnalyticsTracker2 returned by the app component's getCommentRepository, asking it
 * again on every get() rather than caching, and throws NullPointerException with the message below
 * if it is null.
 */
package com.calmetix.ui.attendees.vendorspage;

import java.util.Objects;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import app.features.AnalyticsTracker2;

public final class VendorsPageSettingsProvider implements Provider<AnalyticsTracker2> {
  public final AppComponent component;

  public VendorsPageSettingsProvider(VendorsPageComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public AnalyticsTracker2 get() {
    return Objects.requireNonNull(
        component.getCommentRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
