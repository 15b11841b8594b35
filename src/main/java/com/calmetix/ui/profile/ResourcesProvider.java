/*
 * Adapts the app component into a Provider of Android Resources, read again on each get().
 */
package com.calmetix.ui.profile;

import android.content.res.Resources;

import java.util.Objects;

import app.di.factory.AppComponent;

public final class ResourcesProvider implements javax.inject.Provider<Resources> {
  public final AppComponent component;

  public ResourcesProvider(ProfileFragmentComponent.Builder builder) {
    // Copied once, so the builder's component must already be set.
    this.component = builder.component;
  }

  @Override
  public Resources get() {
    // A null from getResources throws NullPointerException here.
    return Objects.requireNonNull(component.getResources(), "Cannot return null from a non-@Nullable component method");
  }
}
