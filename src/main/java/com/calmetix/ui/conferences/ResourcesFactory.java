/*
 * Provides Resources from the parent component on each get() call and turns a null result into a
 * NullPointerException that carries the message below.
 */
package com.calmetix.ui.conferences;

import android.content.res.Resources;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class ResourcesFactory implements javax.inject.Provider<Resources> {
  public final AppComponent component;

  public ResourcesFactory(ConferencesComponent.Builder builder) {
    this.component = builder.parentComponent;
  }

  @Override
  public final Resources get() {
    Resources resources = component.getResources();
    Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable component method");
    return resources;
  }
}
