/*
 * Supplies the AnalyticsTracker that the app component's getCacheStore returns, using the
 * component captured from the builder at construction, and throws NullPointerException instead of
 * ever handing out null.
 */
package com.calmetix.ui.vendordetails;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker;

public final class ConfigProvider implements javax.inject.Provider {

  public final AppComponent component;

  public ConfigProvider(VendorDetailsComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public final Object get() {
    AnalyticsTracker tracker = this.component.getCacheStore();
    Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
    return tracker;
  }
}
