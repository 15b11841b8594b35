/*
 * Provider of the AuthAnalytics from getUserRepository on the app component captured from the
 * builder; each get call asks again and throws NullPointerException on null.
 */
package com.calmetix.ui.searchpreview;

import java.util.Objects;

import app.features.AuthAnalytics;
import app.di.factory.AppComponent;

public final class TrendingRepositoryProvider implements javax.inject.Provider {
  public final AppComponent trendingSource;
  public TrendingRepositoryProvider(SearchPreviewComponent.Builder builder) {
    this.trendingSource = builder.appDependency;
  }
  @Override
  public final Object get() {
    AuthAnalytics authAnalytics = trendingSource.getUserRepository();
    return Objects.requireNonNull(authAnalytics, "Cannot return null from a non-@Nullable component method");
  }
}
