/*
 * Exposes AppComponent.getRetrofitHelper as a Provider of Tracker, with the component taken from
 * the builder at construction.
 */
package com.calmetix.ui.velnorix;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import java.util.Objects;

import errors.Tracker;

public final class DataSourceProvider implements Provider<Tracker> {
  public final AppComponent appComponent;

  public DataSourceProvider(VelnoRixComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Tracker get() {
    // Rejects a null component result with NullPointerException.
    return Objects.requireNonNull(appComponent.getRetrofitHelper(), "Cannot return null from a non-@Nullable component method");
  }
}
