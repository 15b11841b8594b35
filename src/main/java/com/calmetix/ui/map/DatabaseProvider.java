/*
 * Hands out getRetrofitHelper() from the app component captured from the builder; nothing is
 * cached, and a null result throws NullPointerException with the message shown.
 */
package com.calmetix.ui.map;

import java.util.Objects;

import app.di.factory.AppComponent;
import javax.inject.Provider;

public final class DatabaseProvider implements Provider {
  public final AppComponent component;

  public DatabaseProvider(MapsComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(
      component.getRetrofitHelper(),
      "Cannot return null from a non-@Nullable component method");
  }
}
