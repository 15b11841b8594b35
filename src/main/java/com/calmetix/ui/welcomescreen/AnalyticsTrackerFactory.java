/*
 * Supplies AnalyticsTracker2 to the welcome screen by delegating to the app component's
 * getCommentRepository(), and rejects a null result with a NullPointerException.
 */
package com.calmetix.ui.welcomescreen;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker2;

public final class AnalyticsTrackerFactory implements javax.inject.Provider<AnalyticsTracker2> {

  public AnalyticsTrackerFactory(WelcomeScreenComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public AnalyticsTracker2 get() {
    return Objects.requireNonNull(component.getCommentRepository(), "Cannot return null from a non-@Nullable component method");
  }

  public final AppComponent component;
}
