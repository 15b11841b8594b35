/*
 * Supplies the ActivityNavigator that the app component's getImageLoader returns, using the
 * component captured from the builder at construction, and throws NullPointerException instead of
 * ever handing out null.
 */
package com.calmetix.ui.vendordetails;

import java.util.Objects;

import app.di.factory.AppComponent;

import com.calmetix.ui.util.ActivityNavigator;

public final class UiUtilProvider implements javax.inject.Provider {

  public final AppComponent component;

  public UiUtilProvider(VendorDetailsComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public final Object get() {
    ActivityNavigator navigator = this.component.getImageLoader();
    Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
    return navigator;
  }
}
