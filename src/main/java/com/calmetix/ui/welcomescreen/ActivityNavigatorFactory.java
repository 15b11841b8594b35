/*
 * Supplies the welcome screen's ActivityNavigator by delegating to the app component's
 * getImageLoader(), and fails fast with a NullPointerException if that returns null.
 */
package com.calmetix.ui.welcomescreen;

import com.calmetix.ui.util.ActivityNavigator;

import java.util.Objects;

import app.di.factory.AppComponent;

public final class ActivityNavigatorFactory implements javax.inject.Provider<ActivityNavigator> {

  public ActivityNavigatorFactory(WelcomeScreenComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public ActivityNavigator get() {
    return Objects.requireNonNull(component.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  public final AppComponent component;
}
