/*
 * Gives out getCommentRepository() from the app component stored at construction; it is looked up
 * again on every get(), and null throws NullPointerException with the message shown.
 */
package com.calmetix.ui.map;

import java.util.Objects;

import app.di.factory.AppComponent;
import javax.inject.Provider;

public final class PreferencesProvider implements Provider {
  public final AppComponent component;

  public PreferencesProvider(MapsComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(
      component.getCommentRepository(),
      "Cannot return null from a non-@Nullable component method");
  }
}
