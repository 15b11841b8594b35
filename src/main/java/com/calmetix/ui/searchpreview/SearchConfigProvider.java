/*
 * Provider of the AnalyticsTracker that getCacheStore returns on the builder's app component; each
 * get call asks the component again and turns a null result into a NullPointerException.
 */
package com.calmetix.ui.searchpreview;

import java.util.Objects;

import app.features.AnalyticsTracker;
import app.di.factory.AppComponent;

public final class SearchConfigProvider implements javax.inject.Provider {
  public final AppComponent configSource;
  public SearchConfigProvider(SearchPreviewComponent.Builder builder) {
    this.configSource = builder.appDependency;
  }
  @Override
  public final Object get() {
    AnalyticsTracker configRepository = configSource.getCacheStore();
    return Objects.requireNonNull(configRepository, "Cannot return null from a non-@Nullable component method");
  }
}
