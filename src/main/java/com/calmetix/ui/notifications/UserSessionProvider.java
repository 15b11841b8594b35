/*
 * Supplies the app component's UserSession to dependency injection, reading the component from the
 * builder once when the provider is created.
 */
package com.calmetix.ui.notifications;

import app.di.factory.AppComponent;

import app.features.UserSession;

import java.util.Objects;

public final class UserSessionProvider implements javax.inject.Provider {
  public final AppComponent component;

  public UserSessionProvider(NotificationsComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Object get() {
    UserSession billingService = this.component.getBillingService();
    // The value comes from getBillingService, and a null result throws a NullPointerException with
    // this message.
    Objects.requireNonNull(billingService, "Cannot return null from a non-@Nullable component method");
    return billingService;
  }
}
