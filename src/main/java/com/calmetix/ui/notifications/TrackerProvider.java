/*
 * Supplies the app component's Tracker to dependency injection, reading the component from the
 * builder once when the provider is created.
 */
package com.calmetix.ui.notifications;

import errors.Tracker;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class TrackerProvider implements javax.inject.Provider {
  public final AppComponent component;

  public TrackerProvider(NotificationsComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Object get() {
    Tracker retrofitHelper = this.component.getRetrofitHelper();
    // A null value from getRetrofitHelper throws a NullPointerException with this message.
    Objects.requireNonNull(retrofitHelper, "Cannot return null from a non-@Nullable component method");
    return retrofitHelper;
  }
}
