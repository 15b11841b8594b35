/*
 * Supplies the FeatureFlags returned by the app component's getFeedRepository to the presenter
 * factory in SocialAuthComponent.
 */
package com.calmetix.ui.auth.socialauth;

import javax.inject.Provider;
import app.di.factory.AppComponent;
import app.features.FeatureFlags;

public final class PreferencesProvider implements Provider {
  public final AppComponent appComponent;

  public PreferencesProvider(SocialAuthComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    FeatureFlags instance = appComponent.getFeedRepository();
    // A null from the app component throws, so it is never handed to the presenter factory.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return instance;
  }
}
