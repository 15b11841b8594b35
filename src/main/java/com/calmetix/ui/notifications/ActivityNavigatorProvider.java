/*
 * Supplies the app component's ActivityNavigator to dependency injection, reading the component
 * from the builder once when the provider is created.
 */
package com.calmetix.ui.notifications;

import com.calmetix.ui.util.ActivityNavigator;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class ActivityNavigatorProvider implements javax.inject.Provider {
  public final AppComponent component;

  public ActivityNavigatorProvider(NotificationsComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Object get() {
    ActivityNavigator imageLoader = this.component.getImageLoader();
    // The value comes from getImageLoader on each call, and a null result throws a
    // NullPointerException with this message.
    Objects.requireNonNull(imageLoader, "Cannot return null from a non-@Nullable component method");
    return imageLoader;
  }
}
