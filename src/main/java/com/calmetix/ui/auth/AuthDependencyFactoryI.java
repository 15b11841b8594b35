/*
 * Provides the app component's comment repository on each get call. A null result throws
 * NullPointerException with the given message.
 */
package com.calmetix.ui.auth;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class AuthDependencyFactoryI implements javax.inject.Provider {

  public final AppComponent appComponent;

  public AuthDependencyFactoryI(AuthComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(appComponent.getCommentRepository(),
 "Cannot return null from a non-@Nullable component method");
  }
}
