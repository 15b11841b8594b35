/*
 * Supplies the ConferenceSettings that the app component's getEventRepository returns, using the
 * component captured from the builder at construction, and throws NullPointerException instead of
 * ever handing out null.
 */
package com.calmetix.ui.vendordetails;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.ConferenceSettings;

public final class CartProvider implements javax.inject.Provider {

  public final AppComponent component;

  public CartProvider(VendorDetailsComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public final Object get() {
    ConferenceSettings settings = this.component.getEventRepository();
    Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable component method");
    return settings;
  }
}
