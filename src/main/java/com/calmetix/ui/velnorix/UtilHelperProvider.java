/*
 * Wraps AppComponent.getImageLoader as a Provider of ActivityNavigator, which is passed first to
 * the presenter provider.
 */
package com.calmetix.ui.velnorix;

import com.calmetix.ui.util.ActivityNavigator;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import java.util.Objects;

public final class UtilHelperProvider implements Provider<ActivityNavigator> {
  public final AppComponent appComponent;

  public UtilHelperProvider(VelnoRixComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final ActivityNavigator get() {
    // A null navigator throws NullPointerException here instead of being injected.
    return Objects.requireNonNull(appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }
}
