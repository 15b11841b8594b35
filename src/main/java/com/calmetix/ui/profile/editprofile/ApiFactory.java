/*
 * Supplies the edit-profile graph with the media repository from the app component taken from the
 * builder, and throws NullPointerException if that repository is null.
 */
package com.calmetix.ui.profile.editprofile;

import java.util.Objects;

import javax.inject.Provider;
import app.di.factory.AppComponent;

public final class ApiFactory implements Provider {
  public final AppComponent component;

  public ApiFactory(final EditProfileComponent.Builder builder) {

    component = builder.component;

  }


  @Override
  public final Object get() {
    return Objects.requireNonNull(component.getMediaRepository(), "Cannot return null from a non-@Nullable component method");
  }


}
