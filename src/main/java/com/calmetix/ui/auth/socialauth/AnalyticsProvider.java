/*
 * Supplies the Tracker returned by the app component's getRetrofitHelper to the social-auth graph,
 * where SocialAuthComponent passes it into the presenter factory.
 */
package com.calmetix.ui.auth.socialauth;

import javax.inject.Provider;
import app.di.factory.AppComponent;
import errors.Tracker;

public final class AnalyticsProvider implements Provider {
  public final AppComponent appComponent;

  public AnalyticsProvider(SocialAuthComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    Tracker instance = appComponent.getRetrofitHelper();
    // A null from the app component fails here, before it can be injected anywhere.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return instance;
  }
}
