/*
 * Returns the parent component's toolbar delegate on each get call, for ProfileHostComponent's
 * activity injector.
 */
package com.calmetix.ui.profile.host;

import app.di.factory.AppComponent;
import javax.inject.Provider;

import java.util.Objects;

public final class ToolbarDelegateProvider implements Provider {
  /**
   * Taken from the builder at construction; a null value makes get throw NullPointerException.
   */
  public final AppComponent appComponent;

  public ToolbarDelegateProvider(ProfileHostComponent.Builder builder) {
    this.appComponent = builder.parentComponent;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(appComponent.getToolbarDelegate(), "Cannot return null from a non-@Nullable component method");
  }
}
