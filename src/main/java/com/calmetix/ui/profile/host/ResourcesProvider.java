/*
 * Returns the parent component's resources on each get call, for the ProfilePresenter injector in
 * ProfileHostComponent.
 */
package com.calmetix.ui.profile.host;

import java.util.Objects;

import javax.inject.Provider;
import app.di.factory.AppComponent;

public final class ResourcesProvider implements Provider {
  /**
   * Taken from the builder at construction; if it was null, get throws NullPointerException.
   */
  public final AppComponent appComponent;

  public ResourcesProvider(ProfileHostComponent.Builder builder) {
    this.appComponent = builder.parentComponent;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(appComponent.getResources(), "Cannot return null from a non-@Nullable component method");
  }
}
