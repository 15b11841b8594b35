/*
 * Supplies the ToolbarDelegate from the app component captured out of the builder at construction;
 * each get() asks the component again and throws NullPointerException instead of returning null.
 */
package com.calmetix.ui.vendordetails;

import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

import app.di.factory.AppComponent;

public final class ToolbarDelegateProvider implements javax.inject.Provider {

  public final AppComponent component;

  public ToolbarDelegateProvider(VendorDetailsComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public final Object get() {
    ToolbarDelegate delegate = this.component.getToolbarDelegate();
    Objects.requireNonNull(delegate, "Cannot return null from a non-@Nullable component method");
    return delegate;
  }
}
