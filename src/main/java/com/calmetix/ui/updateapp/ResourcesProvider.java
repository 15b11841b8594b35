/*
 * Supplies the app component's resources from each get() call, and throws a NullPointerException
 * when the component returns null.
 */
package com.calmetix.ui.updateapp;

import java.util.Objects;

import app.di.factory.AppComponent;

import javax.inject.Provider;

public final class ResourcesProvider implements Provider {
  public final AppComponent component;

  public ResourcesProvider(UpdateAppComponent.UpdateAppBuilder builder) {
    // Copied once; later changes to the builder are not seen.
    this.component = builder.component;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(component.getResources(), "Cannot return null from a non-@Nullable component method");
  }
}
