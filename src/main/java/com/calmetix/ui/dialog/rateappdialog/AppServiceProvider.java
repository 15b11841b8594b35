/*
 * Hands the app component's billing service to the presenter factory, asking the component again
 * on every get call.
 */
package com.calmetix.ui.dialog.rateappdialog;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import java.util.Objects;

public final class AppServiceProvider implements Provider {
  public final AppComponent component;

  public AppServiceProvider(RateAppDialogComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override public final Object get() {
    // A null from the component throws NullPointerException here.
    return Objects.requireNonNull(component.getBillingService(), "Cannot return null from a non-@Nullable component method");
  }
}
