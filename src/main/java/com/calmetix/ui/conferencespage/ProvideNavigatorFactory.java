/*
 * Supplies the app component's image loader on each get(), using the component captured from the
 * builder and throwing NullPointerException when it returns null.
 */
package com.calmetix.ui.conferencespage;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class ProvideNavigatorFactory implements javax.inject.Provider {
  public final AppComponent component;

  public ProvideNavigatorFactory(ConferencesPageComponent.Builder builder) {
    component = builder.appComponent;
  }

  @Override public final Object get() {
    return Objects.requireNonNull(component.getImageLoader(),
        "Cannot return null from a non-@Nullable component method");
  }
}
