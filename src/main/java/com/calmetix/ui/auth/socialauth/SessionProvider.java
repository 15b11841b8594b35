/*
 * Supplies the AuthAnalytics returned by the app component's getUserRepository to the presenter
 * factory in SocialAuthComponent.
 */
package com.calmetix.ui.auth.socialauth;

import javax.inject.Provider;
import app.di.factory.AppComponent;
import app.features.AuthAnalytics;

public final class SessionProvider implements Provider {
  public final AppComponent appComponent;

  public SessionProvider(SocialAuthComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    AuthAnalytics instance = appComponent.getUserRepository();
    // The app component is asked on every get(), and a null result is turned into an immediate
    // exception.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return instance;
  }
}
