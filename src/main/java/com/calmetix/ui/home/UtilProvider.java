/*
 * Each get() call returns the ActivityNavigator from the AppComponent's getImageLoader, using the
 * component taken from the builder at construction; a null result throws NullPointerException.
 */
package com.calmetix.ui.home;

import java.util.Objects;

import javax.inject.Provider;

import com.calmetix.ui.util.ActivityNavigator;

import app.di.factory.AppComponent;

public final class UtilProvider implements Provider {
  public final AppComponent component;

  public UtilProvider(HomeComponent.HomeComponentBuilder module) {
    this.component = module.appComponent;
  }

  @Override public ActivityNavigator get() {
    return Objects.requireNonNull(component.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }
}
