/*
 * Supplies the app component's state manager on each get(), using the component captured from the
 * builder and throwing NullPointerException when it returns null.
 */
package com.calmetix.ui.conferencespage;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class ProvideSessionFactory implements javax.inject.Provider {
  public final AppComponent component;

  public ProvideSessionFactory(ConferencesPageComponent.Builder builder) {
    component = builder.appComponent;
  }

  @Override public final Object get() {
    return Objects.requireNonNull(component.getStateManager(),
        "Cannot return null from a non-@Nullable component method");
  }
}
