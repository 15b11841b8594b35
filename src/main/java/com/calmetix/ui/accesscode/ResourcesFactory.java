/*
 * Supplies the app component's Resources, fetched again on every get call.
 */
package com.calmetix.ui.accesscode;

import android.content.res.Resources;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class ResourcesFactory implements javax.inject.Provider
{
  public final AppComponent component;

  public ResourcesFactory(AccessCodeComponent.Builder builder)
  {
      component = builder.component;
  }

  @Override
  public final Object get()
  {
    Resources resources = component.getResources();
    // A null result throws NullPointerException rather than being returned.
    Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable component method");
    return resources;
  }
}
