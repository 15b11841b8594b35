/*
 * Provides the app component's cache store on each get call. A null result throws
 * NullPointerException with the given message.
 */
package com.calmetix.ui.auth;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class AuthDependencyFactoryG implements javax.inject.Provider {

  public final AppComponent appComponent;

  public AuthDependencyFactoryG(AuthComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(appComponent.getCacheStore(),
 "Cannot return null from a non-@Nullable component method");
  }
}
