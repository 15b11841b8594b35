/*
 * Supplies the FacebookPermissions object returned by the app component's getSubscriptionService
 * to the presenter factory.
 */
package com.calmetix.ui.auth.socialauth;

import javax.inject.Provider;
import app.di.factory.AppComponent;
import app.features.FacebookPermissions;

public final class CallbackProvider implements Provider {
  public final AppComponent appComponent;

  public CallbackProvider(SocialAuthComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    FacebookPermissions instance = appComponent.getSubscriptionService();
    // A null from the component throws at once, so a missing binding shows up when the presenter
    // is built.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return instance;
  }
}
