/*
 * Supplies the Resources returned by the app component's getResources, asking it again on every
 * get() rather than caching, and throws NullPointerException with the message below if it is null.
 */
package com.calmetix.ui.attendees.vendorspage;

import android.content.res.Resources;

import java.util.Objects;

import app.di.factory.AppComponent;

import javax.inject.Provider;

public final class VendorsPageResourcesProvider implements Provider<Resources> {
  public final AppComponent component;

  public VendorsPageResourcesProvider(VendorsPageComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Resources get() {
    return Objects.requireNonNull(
        component.getResources(), "Cannot return null from a non-@Nullable component method");
  }
}
