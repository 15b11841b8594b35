/*
 * Supplies the Tracker returned by the app component's getRetrofitHelper, with nothing cached
 * between get calls.
 */
package com.calmetix.ui.accesscode;

import app.di.factory.AppComponent;

import errors.Tracker;

import java.util.Objects;

public final class DataHelperFactory implements javax.inject.Provider
{
  public final AppComponent component;

  public DataHelperFactory(AccessCodeComponent.Builder builder)
  {
      component = builder.component;
  }

  @Override
  public final Object get()
  {
    Tracker tracker = component.getRetrofitHelper();
    // A null result fails fast here with NullPointerException.
    Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
    return tracker;
  }
}
