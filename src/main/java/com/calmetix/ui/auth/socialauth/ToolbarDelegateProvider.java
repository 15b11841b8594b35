package com.calmetix.ui.auth.socialauth;

import com.calmetix.ui.util.delegate.ToolbarDelegate;

import javax.inject.Provider;
import app.di.factory.AppComponent;

/**
 * Supplies the app component's ToolbarDelegate to the view injector in SocialAuthComponent,
 * fetching it again on every get().
 */
public final class ToolbarDelegateProvider implements Provider {
  public final AppComponent appComponent;

  public ToolbarDelegateProvider(SocialAuthComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    ToolbarDelegate instance = appComponent.getToolbarDelegate();
    // A null delegate throws here, so it is never injected into the activity.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return instance;
  }
}
