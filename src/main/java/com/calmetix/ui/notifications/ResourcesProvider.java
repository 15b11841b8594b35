/*
 * Supplies the app component's Resources to dependency injection, reading the component from the
 * builder once when the provider is created.
 */
package com.calmetix.ui.notifications;

import android.content.res.Resources;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class ResourcesProvider implements javax.inject.Provider {
  public final AppComponent component;

  public ResourcesProvider(NotificationsComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Object get() {
    Resources resources = this.component.getResources();
    // A null value from getResources throws a NullPointerException with this message.
    Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable component method");
    return resources;
  }
}
