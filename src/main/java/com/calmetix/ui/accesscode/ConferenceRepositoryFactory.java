/*
 * Supplies the AuthAnalytics returned by the app component's getUserRepository, asking the
 * component again on every get call.
 */
package com.calmetix.ui.accesscode;

import app.di.factory.AppComponent;
import app.features.AuthAnalytics;

import java.util.Objects;

public final class ConferenceRepositoryFactory implements javax.inject.Provider
{
  public final AppComponent component;

  public ConferenceRepositoryFactory(AccessCodeComponent.Builder builder)
  {
      component = builder.component;
  }

  @Override
  public final Object get()
  {
    AuthAnalytics repository = component.getUserRepository();
    // A null from the component throws NullPointerException with this message.
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }
}
