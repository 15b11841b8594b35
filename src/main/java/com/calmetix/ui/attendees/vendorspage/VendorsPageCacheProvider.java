/*
 * Supplies the Tracker returned by the app component's getRetrofitHelper, asking it again on every
 * get() rather than caching, and throws NullPointerException with the message below if null.
 */
package com.calmetix.ui.attendees.vendorspage;

import java.util.Objects;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import errors.Tracker;

public final class VendorsPageCacheProvider implements Provider<Tracker> {
  public final AppComponent component;

  public VendorsPageCacheProvider(VendorsPageComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Tracker get() {
    return Objects.requireNonNull(
        component.getRetrofitHelper(), "Cannot return null from a non-@Nullable component method");
  }
}
