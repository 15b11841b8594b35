/*
 * Supplies the app component's tag repository on each get(), using the component captured from the
 * builder and throwing NullPointerException when that call returns null.
 */
package com.calmetix.ui.conferencespage;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class ProvideRepositoryFactory implements javax.inject.Provider {
  public final AppComponent component;

  public ProvideRepositoryFactory(ConferencesPageComponent.Builder builder) {
    component = builder.appComponent;
  }

  @Override public final Object get() {
    return Objects.requireNonNull(component.getTagRepository(),
        "Cannot return null from a non-@Nullable component method");
  }
}
