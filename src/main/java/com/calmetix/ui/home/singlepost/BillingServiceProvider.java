/*
 * Supplies whatever the app component's getBillingService() returns, using the component copied
 * from the builder at construction, and throws NullPointerException with the given message when
 * that result is null.
 */
package com.calmetix.ui.home.singlepost;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class BillingServiceProvider implements javax.inject.Provider {
  public final AppComponent component;

  public BillingServiceProvider(SinglePostComponent.Builder builder) {
    this.component = builder.component;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(
        component.getBillingService(), "Cannot return null from a non-@Nullable component method");
  }
}
