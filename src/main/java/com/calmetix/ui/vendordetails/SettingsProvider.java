/*
 * Supplies the AnalyticsTracker2 that the app component's getCommentRepository returns, using the
 * component captured from the builder at construction, and throws NullPointerException instead of
 * ever handing out null.
 */
package com.calmetix.ui.vendordetails;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker2;

public final class SettingsProvider implements javax.inject.Provider {

  public final AppComponent component;

  public SettingsProvider(VendorDetailsComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public final Object get() {
    AnalyticsTracker2 tracker = this.component.getCommentRepository();
    Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
    return tracker;
  }
}
