/*
 * Supplies an AnalyticsTracker on each get() by asking the AppComponent copied from the builder at
 * construction, and throws NullPointerException with a message if it returns null.
 */
package com.calmetix.ui.submitquilt;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker;
import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Provider {
  public final AppComponent component;

  public AnalyticsTrackerFactory(SubmitQuiltComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public AnalyticsTracker get() {
    return Objects.requireNonNull(component.getCacheStore(), "Cannot return null from a non-@Nullable component method");
  }
}
