/*
 * Supplies the AppComponent's Resources, and throws NullPointerException with a fixed message when
 * getResources returns null.
 */
package com.calmetix.ui.choiceaward;

import android.content.res.Resources;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class ResourcesProvider implements javax.inject.Provider<Resources> {
  public final AppComponent component;

  public ResourcesProvider(ChoiceAwardComponent.Builder builder) {
    // Copied once from the builder, so appComponent must be set before construction.
    this.component = builder.appComponent;
  }

  @Override
  public Resources get() {
    return Objects.requireNonNull(
        component.getResources(), "Cannot return null from a non-@Nullable component method");
  }
}
