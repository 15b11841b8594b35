/*
 * Supplies the ConferenceSettings returned by the app component's getEventRepository, looked up
 * afresh on each get.
 */
package com.calmetix.ui.accesscode;

import app.di.factory.AppComponent;
import app.features.ConferenceSettings;

import java.util.Objects;

public final class InviteRepositoryFactory implements javax.inject.Provider
{
  public final AppComponent component;

  public InviteRepositoryFactory(AccessCodeComponent.Builder builder)
  {
      component = builder.component;
  }

  @Override
  public final Object get()
  {
    ConferenceSettings settings = component.getEventRepository();
    // A null from the component throws NullPointerException with this message.
    Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable component method");
    return settings;
  }
}
