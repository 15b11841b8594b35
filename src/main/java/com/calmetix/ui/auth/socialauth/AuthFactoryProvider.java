/*
 * Supplies the CallbackManager returned by the app component's getLocalDatabase, which
 * SocialAuthComponent hands to the view injector.
 */
package com.calmetix.ui.auth.socialauth;

import javax.inject.Provider;
import app.di.factory.AppComponent;
import com.facebook.CallbackManager;

public final class AuthFactoryProvider implements Provider {
  public final AppComponent appComponent;

  public AuthFactoryProvider(SocialAuthComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    CallbackManager instance = appComponent.getLocalDatabase();
    // Nothing is cached, so each get() asks the app component again and repeats this null check.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return instance;
  }
}
