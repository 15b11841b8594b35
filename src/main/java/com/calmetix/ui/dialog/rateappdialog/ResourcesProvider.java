/*
 * Hands the app component's resources to the presenter members injector, asking the component on
 * each get call; a null result throws NullPointerException instead of being injected.
 */
package com.calmetix.ui.dialog.rateappdialog;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import java.util.Objects;

public final class ResourcesProvider implements Provider {
  public final AppComponent component;

  public ResourcesProvider(RateAppDialogComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override public final Object get() {
    return Objects.requireNonNull(component.getResources(), "Cannot return null from a non-@Nullable component method");
  }
}
