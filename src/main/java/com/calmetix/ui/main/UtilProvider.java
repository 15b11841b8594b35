package com.calmetix.ui.main;

import com.calmetix.ui.util.ActivityNavigator;

import java.util.Objects;

import app.di.factory.AppComponent;

/**
 * Serves the ActivityNavigator binding (getImageLoader) to the main presenter.
 */
public final class UtilProvider implements javax.inject.Provider<ActivityNavigator> {

  public UtilProvider(MainActivityComponent.Dependencies deps) {
    this.component = deps.fragmentDependencies;
  }

  @Override
  public ActivityNavigator get() {
    return Objects.requireNonNull(component.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  public final AppComponent component;
}
