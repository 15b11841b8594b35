/*
 * Supplies the Android Resources that the app component's getResources returns, using the
 * component captured from the builder at construction, and throws NullPointerException instead of
 * ever handing out null.
 */
package com.calmetix.ui.vendordetails;

import android.content.res.Resources;

import java.util.Objects;

import app.di.factory.AppComponent;

public final class ResourcesProvider implements javax.inject.Provider {

  public final AppComponent component;

  public ResourcesProvider(VendorDetailsComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public final Object get() {
    Resources resources = this.component.getResources();
    Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable component method");
    return resources;
  }
}
