/*
 * Supplies the edit-profile graph with the app component's toolbar delegate, read on each get
 * call, and throws NullPointerException if the component returns null.
 */
package com.calmetix.ui.profile.editprofile;

import app.di.factory.AppComponent;

import java.util.Objects;

import javax.inject.Provider;

public final class ToolbarDelegateFactory implements Provider {
  public final AppComponent component;

  public ToolbarDelegateFactory(final EditProfileComponent.Builder builder) {

    component = builder.component;

  }


  @Override
  public final Object get() {
    return Objects.requireNonNull(component.getToolbarDelegate(), "Cannot return null from a non-@Nullable component method");
  }


}
