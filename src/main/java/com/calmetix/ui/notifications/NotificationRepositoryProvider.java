/*
 * Supplies the app component's NotificationRepository to dependency injection, reading the
 * component from the builder once when the provider is created.
 */
package com.calmetix.ui.notifications;

import app.data.NotificationRepository;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class NotificationRepositoryProvider implements javax.inject.Provider {
  public final AppComponent component;

  public NotificationRepositoryProvider(NotificationsComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Object get() {
    NotificationRepository notificationService = this.component.getSearchService();
    // The value comes from getSearchService on each call, and a null result throws a
    // NullPointerException with this message.
    Objects.requireNonNull(notificationService, "Cannot return null from a non-@Nullable component method");
    return notificationService;
  }
}
