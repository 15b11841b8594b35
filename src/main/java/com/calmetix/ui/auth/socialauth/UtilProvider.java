/*
 * Supplies the ActivityNavigator returned by the app component's getImageLoader to the presenter
 * factory in SocialAuthComponent.
 */
package com.calmetix.ui.auth.socialauth;

import javax.inject.Provider;
import app.di.factory.AppComponent;
import com.calmetix.ui.util.ActivityNavigator;

public final class UtilProvider implements Provider {
  public final AppComponent appComponent;

  public UtilProvider(SocialAuthComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    ActivityNavigator instance = appComponent.getImageLoader();
    // The app component is asked on every get(), and a null result throws rather than being passed
    // on.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return instance;
  }
}
