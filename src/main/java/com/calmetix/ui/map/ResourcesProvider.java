/*
 * Returns getResources() from the app component copied off the builder, fetched afresh on each
 * get(); a null result throws NullPointerException.
 */
package com.calmetix.ui.map;

import java.util.Objects;

import app.di.factory.AppComponent;
import javax.inject.Provider;

public final class ResourcesProvider implements Provider {
  public final AppComponent component;

  public ResourcesProvider(MapsComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(
      component.getResources(),
      "Cannot return null from a non-@Nullable component method");
  }
}
