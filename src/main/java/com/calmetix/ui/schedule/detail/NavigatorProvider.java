/*
 * Supplies the screen's ActivityNavigator by asking the app-wide component taken from the builder
 * at construction, and turns a null result into a NullPointerException.
 */
package com.calmetix.ui.schedule.detail;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import com.calmetix.ui.util.ActivityNavigator;

import java.util.Objects;

public final class NavigatorProvider implements Provider {
  public final AppComponent component;

  /**
   * builder.component must already be set, as createComponent does, or get() fails on a null
   * component.
   */
  public NavigatorProvider(ScheduleDetailComponent.Builder builder) {
    this.component = builder.component;
  }

  @Override
  public final Object get() {
    ActivityNavigator navigator = component.getImageLoader();
    Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
    return navigator;
  }
}
