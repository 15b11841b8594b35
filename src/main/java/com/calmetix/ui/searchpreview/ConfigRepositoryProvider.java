/*
 * Provider that, on each get call, returns the VendorRepository from getStateManager on the app
 * component taken from the builder at construction, and throws NullPointerException instead of
 * returning null.
 */
package com.calmetix.ui.searchpreview;

import java.util.Objects;

import app.features.VendorRepository;
import app.di.factory.AppComponent;

public final class ConfigRepositoryProvider implements javax.inject.Provider {
  public final AppComponent configRepoSource;
  public ConfigRepositoryProvider(SearchPreviewComponent.Builder builder) {
    this.configRepoSource = builder.appDependency;
  }
  @Override
  public final Object get() {
    VendorRepository vendorRepository = configRepoSource.getStateManager();
    return Objects.requireNonNull(vendorRepository, "Cannot return null from a non-@Nullable component method");
  }
}
