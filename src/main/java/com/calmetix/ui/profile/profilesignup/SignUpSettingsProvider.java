/*
 * Returns the parent component's comment repository on each get call, for ProfileSignUpComponent's
 * EditProfilePresenter injector.
 */
package com.calmetix.ui.profile.profilesignup;

import java.util.Objects;

import javax.inject.Provider;
import app.di.factory.AppComponent;

public final class SignUpSettingsProvider implements Provider {
  /**
   * Taken from the builder at construction; a null value makes get throw NullPointerException.
   */
  public final AppComponent appComponent;

  public SignUpSettingsProvider(ProfileSignUpComponent.Builder builder) {
    this.appComponent = builder.parentComponent;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(appComponent.getCommentRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
