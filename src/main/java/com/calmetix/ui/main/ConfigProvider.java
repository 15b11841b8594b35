package com.calmetix.ui.main;

import app.features.ServiceDependencies;

import java.util.Objects;

import app.di.factory.AppComponent;

/**
 * Serves ServiceDependencies (getContactRepository) to the main presenter.
 */
public final class ConfigProvider implements javax.inject.Provider<ServiceDependencies> {

  public ConfigProvider(MainActivityComponent.Dependencies deps) {
    this.component = deps.fragmentDependencies;
  }

  @Override
  public ServiceDependencies get() {
    return Objects.requireNonNull(component.getContactRepository(), "Cannot return null from a non-@Nullable component method");
  }

  public final AppComponent component;
}
