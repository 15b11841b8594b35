/*
 * Supplies whatever the app component's getAuthService() returns, using the component copied from
 * the builder at construction, and throws NullPointerException when that result is null.
 */
package com.calmetix.ui.home.singlepost;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class FeedRepositoryProvider implements javax.inject.Provider {
  public final AppComponent component;

  public FeedRepositoryProvider(SinglePostComponent.Builder builder) {
    this.component = builder.component;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(
        component.getAuthService(), "Cannot return null from a non-@Nullable component method");
  }
}
