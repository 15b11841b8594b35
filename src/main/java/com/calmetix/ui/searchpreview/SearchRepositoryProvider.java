/*
 * Provider that, on each get call, returns the AnalyticsTracker2 from getCommentRepository on the
 * app component captured from the builder, and throws NullPointerException instead of returning
 * null.
 */
package com.calmetix.ui.searchpreview;

import java.util.Objects;

import app.features.AnalyticsTracker2;
import app.di.factory.AppComponent;

public final class SearchRepositoryProvider implements javax.inject.Provider {
  public final AppComponent repositorySource;
  public SearchRepositoryProvider(SearchPreviewComponent.Builder builder) {
    this.repositorySource = builder.appDependency;
  }
  @Override
  public final Object get() {
    AnalyticsTracker2 searchRepository = repositorySource.getCommentRepository();
    return Objects.requireNonNull(searchRepository, "Cannot return null from a non-@Nullable component method");
  }
}
