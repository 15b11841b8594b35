/*
 * Each get() call returns the AnalyticsTracker2 from the AppComponent's getCommentRepository,
 * using the component taken from the builder at construction; a null result throws
 * NullPointerException.
 */
package com.calmetix.ui.home;

import java.util.Objects;

import javax.inject.Provider;

import app.features.AnalyticsTracker2;
import app.di.factory.AppComponent;

public final class VoteRepositoryProvider implements Provider {
  public final AppComponent component;

  public VoteRepositoryProvider(HomeComponent.HomeComponentBuilder module) {
    this.component = module.appComponent;
  }

  @Override public AnalyticsTracker2 get() {
    return Objects.requireNonNull(component.getCommentRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
