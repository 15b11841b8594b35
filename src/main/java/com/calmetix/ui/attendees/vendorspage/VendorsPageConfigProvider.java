/*
 * Supplies the AnalyticsTracker returned by the app component's getCacheStore, asking it again on
 * every get() rather than caching, and throws NullPointerException with the message below if it is
 * null.
 */
package com.calmetix.ui.attendees.vendorspage;

import java.util.Objects;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import app.features.AnalyticsTracker;

public final class VendorsPageConfigProvider implements Provider<AnalyticsTracker> {
  public final AppComponent component;

  public VendorsPageConfigProvider(VendorsPageComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public AnalyticsTracker get() {
    return Objects.requireNonNull(
        component.getCacheStore(), "Cannot return null from a non-@Nullable component method");
  }
}
