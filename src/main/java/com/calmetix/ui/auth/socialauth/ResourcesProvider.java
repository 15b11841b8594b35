/*
 * Supplies the app component's Android Resources to the social-auth graph, where
 * SocialAuthComponent hands them to the presenter injector.
 */
package com.calmetix.ui.auth.socialauth;

import android.content.res.Resources;

import javax.inject.Provider;
import app.di.factory.AppComponent;

public final class ResourcesProvider implements Provider {
  public final AppComponent appComponent;

  public ResourcesProvider(SocialAuthComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    Resources instance = appComponent.getResources();
    // Each get() calls getResources again, and a null result fails fast here.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return instance;
  }
}
