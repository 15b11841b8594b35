/*
 * Provides the app component's Resources on each get call. It reads them from the app component
 * captured at construction, and a null result throws NullPointerException with the given message.
 */
package com.calmetix.ui.auth;

import android.content.res.Resources;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class ResourcesFactory implements javax.inject.Provider {

  public final AppComponent appComponent;

  public ResourcesFactory(AuthComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get() {
    Resources resources = appComponent.getResources();
    return Objects.requireNonNull(resources,
 "Cannot return null from a non-@Nullable component method");
  }
}
