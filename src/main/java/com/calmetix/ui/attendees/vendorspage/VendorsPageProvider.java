/*
 * Supplies the VendorRepository returned by the app component's getStateManager, asking it again
 * on every get() rather than caching, and throws NullPointerException with the message below if it
 * is null.
 */
package com.calmetix.ui.attendees.vendorspage;

import java.util.Objects;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import app.features.VendorRepository;

public final class VendorsPageProvider implements Provider<VendorRepository> {
  public final AppComponent component;

  public VendorsPageProvider(VendorsPageComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public VendorRepository get() {
    return Objects.requireNonNull(
        component.getStateManager(), "Cannot return null from a non-@Nullable component method");
  }
}
