/*
 * Supplies the ConferenceSettings returned by the app component's getEventRepository to both the
 * presenter factory and the view injector.
 */
package com.calmetix.ui.auth.socialauth;

import javax.inject.Provider;
import app.di.factory.AppComponent;
import app.features.ConferenceSettings;

public final class NavigatorProvider implements Provider {
  public final AppComponent appComponent;

  public NavigatorProvider(SocialAuthComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    ConferenceSettings instance = appComponent.getEventRepository();
    // Each get() fetches from the app component again, and a null result throws here.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return instance;
  }
}
