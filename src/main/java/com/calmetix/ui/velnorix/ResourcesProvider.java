/*
 * Hands AppComponent's Resources to the presenter members injector through a Provider, fetching
 * them again on each get.
 */
package com.calmetix.ui.velnorix;

import android.content.res.Resources;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import java.util.Objects;

public final class ResourcesProvider implements Provider<Resources> {
  public final AppComponent appComponent;

  public ResourcesProvider(VelnoRixComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Resources get() {
    // A null Resources from the component throws NullPointerException.
    return Objects.requireNonNull(appComponent.getResources(), "Cannot return null from a non-@Nullable component method");
  }
}
