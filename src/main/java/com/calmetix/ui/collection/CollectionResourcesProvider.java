/*
 * Fetches Android Resources from the parent AppComponent on each get(), rejecting null with
 * NullPointerException; CollectionComponent gives it to the presenter member injector alongside
 * the router provider.
 */
package com.calmetix.ui.collection;

import android.content.res.Resources;

import app.di.factory.AppComponent;

import java.util.Objects;

// Factory
public final class CollectionResourcesProvider
    implements javax.inject.Provider {

  public final AppComponent appComponent;

  public CollectionResourcesProvider(CollectionComponent.Builder builder) {
    this.appComponent = builder.parentComponent;
  }

  @Override
  public Object get() {
    Resources resources = appComponent.getResources();
    Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable component method");
    return resources;
  }
}
