/*
 * Provides the app component's toolbar delegate on each get call. A null result throws
 * NullPointerException with the given message.
 */
package com.calmetix.ui.auth;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class ToolbarDelegateFactory implements javax.inject.Provider {

  public final AppComponent appComponent;

  public ToolbarDelegateFactory(AuthComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(appComponent.getToolbarDelegate(),
 "Cannot return null from a non-@Nullable component method");
  }
}
