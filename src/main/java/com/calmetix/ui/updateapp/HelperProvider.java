/*
 * Supplies the app component's image loader from each get() call, and throws a
 * NullPointerException if the component returns null.
 */
package com.calmetix.ui.updateapp;

import app.di.factory.AppComponent;

import java.util.Objects;

import javax.inject.Provider;

public final class HelperProvider implements Provider {
  public final AppComponent component;

  public HelperProvider(UpdateAppComponent.UpdateAppBuilder builder) {
    // Stored at construction; a null component only fails later, inside get().
    this.component = builder.component;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(component.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }
}
