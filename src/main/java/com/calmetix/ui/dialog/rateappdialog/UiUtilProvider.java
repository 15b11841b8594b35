/*
 * Hands the app component's image loader to the presenter factory, asking the component on each
 * get call; a null result throws NullPointerException instead of reaching it.
 */
package com.calmetix.ui.dialog.rateappdialog;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import java.util.Objects;

public final class UiUtilProvider implements Provider {
  public final AppComponent component;

  public UiUtilProvider(RateAppDialogComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override public final Object get() {
    return Objects.requireNonNull(component.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }
}
