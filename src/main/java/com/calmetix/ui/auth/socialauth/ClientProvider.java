/*
 * Supplies the AnalyticsTracker returned by the app component's getCacheStore to the presenter
 * factory in SocialAuthComponent.
 */
package com.calmetix.ui.auth.socialauth;

import javax.inject.Provider;
import app.di.factory.AppComponent;
import app.features.AnalyticsTracker;

public final class ClientProvider implements Provider {
  public final AppComponent appComponent;

  public ClientProvider(SocialAuthComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    AnalyticsTracker instance = appComponent.getCacheStore();
    // The app component is asked again on every get(), and a null result throws rather than being
    // returned.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return instance;
  }
}
