/*
 * Supplies the edit-profile graph with the app component's retrofit helper, read when get is
 * called, and throws NullPointerException if the component returns null.
 */
package com.calmetix.ui.profile.editprofile;

import java.util.Objects;

import javax.inject.Provider;
import app.di.factory.AppComponent;

public final class CacheFactory implements Provider {
  public final AppComponent component;

  public CacheFactory(final EditProfileComponent.Builder builder) {

    component = builder.component;

  }


  @Override
  public final Object get() {
    return Objects.requireNonNull(component.getRetrofitHelper(), "Cannot return null from a non-@Nullable component method");
  }


}
