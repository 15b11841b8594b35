/*
 * Provider that, on each get call, returns the Tracker from getRetrofitHelper on the app component
 * captured from the builder, and throws NullPointerException if that method returns null.
 */
package com.calmetix.ui.searchpreview;

import java.util.Objects;

import app.di.factory.AppComponent;
import errors.Tracker;

public final class AnalyticsProvider implements javax.inject.Provider {
  public final AppComponent analyticsSource;
  public AnalyticsProvider(SearchPreviewComponent.Builder builder) {
    this.analyticsSource = builder.appDependency;
  }
  @Override
  public final Object get() {
    Tracker tracker = analyticsSource.getRetrofitHelper();
    return Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
  }
}
