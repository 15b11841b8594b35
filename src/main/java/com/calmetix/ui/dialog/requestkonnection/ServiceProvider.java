/*
 * Supplies the UserSession from the app component's getBillingService each time get is called. It
 * throws NullPointerException with the component message if that is null. The component passes it
 * to the presenter factory.
 */
package com.calmetix.ui.dialog.requestkonnection;

import java.util.Objects;

import javax.inject.Provider;
import app.di.factory.AppComponent;
import app.features.UserSession;

public final class ServiceProvider
  implements Provider {

  public final AppComponent appComponent;

  public ServiceProvider(RequestKonnectionComponent.Builder builder)
  {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final Object get()
  {
    UserSession result = this.appComponent.getBillingService();
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

}
