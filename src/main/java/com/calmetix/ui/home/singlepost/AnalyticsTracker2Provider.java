/*
 * Supplies whatever the app component's getCommentRepository() returns, using the component copied
 * from the builder at construction, and throws NullPointerException when that result is null.
 */
package com.calmetix.ui.home.singlepost;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class AnalyticsTracker2Provider implements javax.inject.Provider {
  public final AppComponent component;

  public AnalyticsTracker2Provider(SinglePostComponent.Builder builder) {
    this.component = builder.component;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(
        component.getCommentRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
