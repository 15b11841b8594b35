/*
 * Supplies the AnalyticsTracker2 returned by the app component's getCommentRepository, which
 * SocialAuthComponent hands to the presenter injector.
 */
package com.calmetix.ui.auth.socialauth;

import javax.inject.Provider;
import app.di.factory.AppComponent;
import app.features.AnalyticsTracker2;

public final class ConfigurationProvider implements Provider {
  public final AppComponent appComponent;

  public ConfigurationProvider(SocialAuthComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    AnalyticsTracker2 instance = appComponent.getCommentRepository();
    // A null result fails fast, so the presenter injector never receives a missing dependency.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return instance;
  }
}
