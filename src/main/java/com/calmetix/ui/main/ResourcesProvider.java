package com.calmetix.ui.main;

import android.content.res.Resources;

import java.util.Objects;

import app.di.factory.AppComponent;

/**
 * Serves the app Resources injected into the main presenter.
 */
public final class ResourcesProvider implements javax.inject.Provider<Resources> {

  public ResourcesProvider(MainActivityComponent.Dependencies deps) {
    this.component = deps.fragmentDependencies;
  }

  @Override
  public Resources get() {
    return Objects.requireNonNull(component.getResources(), "Cannot return null from a non-@Nullable component method");
  }

  public final AppComponent component;
}
