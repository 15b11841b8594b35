/*
 * Supplies the app component's Retrofit helper on each get(), using the component captured from
 * the builder and throwing NullPointerException when it returns null.
 */
package com.calmetix.ui.conferencespage;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class ProvideTrackerFactory implements javax.inject.Provider {
  public final AppComponent component;

  public ProvideTrackerFactory(ConferencesPageComponent.Builder builder) {
    component = builder.appComponent;
  }

  @Override public final Object get() {
    return Objects.requireNonNull(component.getRetrofitHelper(),
        "Cannot return null from a non-@Nullable component method");
  }
}
