package com.calmetix.ui.main;

import app.features.VendorRepository;

import java.util.Objects;

import app.di.factory.AppComponent;

/**
 * Serves the VendorRepository (getStateManager) that refreshes vendors on start.
 */
public final class AccountProvider implements javax.inject.Provider<VendorRepository> {

  public AccountProvider(MainActivityComponent.Dependencies deps) {
    this.component = deps.fragmentDependencies;
  }

  @Override
  public VendorRepository get() {
    return Objects.requireNonNull(component.getStateManager(), "Cannot return null from a non-@Nullable component method");
  }

  public final AppComponent component;
}
