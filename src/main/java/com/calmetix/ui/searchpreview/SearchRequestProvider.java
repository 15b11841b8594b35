/*
 * Provider that, on each get call, returns the SpaceSearchRepository from getMailService on the
 * app component captured from the builder, and throws NullPointerException instead of returning
 * null.
 */
package com.calmetix.ui.searchpreview;

import java.util.Objects;

import app.features.SpaceSearchRepository;
import app.di.factory.AppComponent;

public final class SearchRequestProvider implements javax.inject.Provider {
  public final AppComponent requestSource;
  public SearchRequestProvider(SearchPreviewComponent.Builder builder) {
    this.requestSource = builder.appDependency;
  }
  @Override
  public final Object get() {
    SpaceSearchRepository spaceSearchRepository = requestSource.getMailService();
    return Objects.requireNonNull(spaceSearchRepository, "Cannot return null from a non-@Nullable component method");
  }
}
