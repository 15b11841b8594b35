/*
 * Supplies the ActivityNavigator returned by the app component's getImageLoader, asking the
 * component again on each get.
 */
package com.calmetix.ui.accesscode;

import app.di.factory.AppComponent;

import com.calmetix.ui.util.ActivityNavigator;

import java.util.Objects;

public final class UtilHelperFactory implements javax.inject.Provider
{
  public final AppComponent component;

  public UtilHelperFactory(AccessCodeComponent.Builder builder)
  {
      component = builder.component;
  }

  @Override
  public final Object get()
  {
    ActivityNavigator navigator = component.getImageLoader();
    // A null result throws NullPointerException rather than being returned.
    Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
    return navigator;
  }
}
