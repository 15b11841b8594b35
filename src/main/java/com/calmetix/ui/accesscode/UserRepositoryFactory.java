/*
 * Supplies the UserSession returned by the app component's getBillingService, looked up afresh on
 * each get call.
 */
package com.calmetix.ui.accesscode;

import app.di.factory.AppComponent;
import app.features.UserSession;

import java.util.Objects;

public final class UserRepositoryFactory implements javax.inject.Provider
{
  public final AppComponent component;

  public UserRepositoryFactory(AccessCodeComponent.Builder builder)
  {
      component = builder.component;
  }

  @Override
  public final Object get()
  {
    UserSession session = component.getBillingService();
    // A null from the component throws NullPointerException with this message.
    Objects.requireNonNull(session, "Cannot return null from a non-@Nullable component method");
    return session;
  }
}
