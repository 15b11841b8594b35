/*
 * Supplies the AuthSession returned by the app component's getLinkRepository to the presenter
 * factory in SocialAuthComponent.
 */
package com.calmetix.ui.auth.socialauth;

import javax.inject.Provider;
import app.di.factory.AppComponent;
import app.features.AuthSession;

public final class AuthRepositoryProvider implements Provider {
  public final AppComponent appComponent;

  /**
   * The app component is captured here, so the builder must already hold it when this provider is
   * created.
   */
  public AuthRepositoryProvider(SocialAuthComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    AuthSession instance = appComponent.getLinkRepository();
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return instance;
  }
}
