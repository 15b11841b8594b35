/*
 * Supplies the edit-profile graph with the app component's billing service, read on each get call,
 * and throws NullPointerException if the component returns null.
 */
package com.calmetix.ui.profile.editprofile;

import java.util.Objects;

import javax.inject.Provider;
import app.di.factory.AppComponent;

public final class StoreFactory implements Provider {
  public final AppComponent component;

  public StoreFactory(final EditProfileComponent.Builder builder) {

    component = builder.component;

  }


  @Override
  public final Object get() {
    return Objects.requireNonNull(component.getBillingService(), "Cannot return null from a non-@Nullable component method");
  }


}
