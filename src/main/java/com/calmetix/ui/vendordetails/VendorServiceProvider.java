/*
 * Supplies the VendorRepository that the app component's getStateManager returns, using the
 * component captured from the builder at construction, and throws NullPointerException instead of
 * ever handing out null.
 */
package com.calmetix.ui.vendordetails;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.VendorRepository;

public final class VendorServiceProvider implements javax.inject.Provider {

  public final AppComponent component;

  public VendorServiceProvider(VendorDetailsComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public final Object get() {
    VendorRepository repository = this.component.getStateManager();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }
}
