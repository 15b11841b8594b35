/*
 * Provider of the ActivityNavigator returned by getImageLoader on the app component captured from
 * the builder; get reads it again on each call and throws NullPointerException on null.
 */
package com.calmetix.ui.searchpreview;

import java.util.Objects;

import com.calmetix.ui.util.ActivityNavigator;

import app.di.factory.AppComponent;

public final class SearchContextProvider implements javax.inject.Provider {
  public final AppComponent contextSource;
  public SearchContextProvider(SearchPreviewComponent.Builder builder) {
    this.contextSource = builder.appDependency;
  }
  @Override
  public final Object get() {
    ActivityNavigator navigator = contextSource.getImageLoader();
    return Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
  }
}
