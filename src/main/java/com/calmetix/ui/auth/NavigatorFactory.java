/*
 * Provides the app component's image loader on each get call. A null result throws
 * NullPointerException with the given message.
 */
package com.calmetix.ui.auth;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class NavigatorFactory implements javax.inject.Provider {

  public final AppComponent appComponent;

  public NavigatorFactory(AuthComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(appComponent.getImageLoader(),
 "Cannot return null from a non-@Nullable component method");
  }
}
