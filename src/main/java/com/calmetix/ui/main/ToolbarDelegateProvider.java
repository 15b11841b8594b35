package com.calmetix.ui.main;

import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

import app.di.factory.AppComponent;

/**
 * Serves the app-wide ToolbarDelegate that the main activity binds to its toolbar.
 */
public final class ToolbarDelegateProvider implements javax.inject.Provider<ToolbarDelegate> {

  public ToolbarDelegateProvider(MainActivityComponent.Dependencies deps) {
    this.component = deps.fragmentDependencies;
  }

  @Override
  public ToolbarDelegate get() {
    return Objects.requireNonNull(component.getToolbarDelegate(), "Cannot return null from a non-@Nullable component method");
  }

  public final AppComponent component;
}
