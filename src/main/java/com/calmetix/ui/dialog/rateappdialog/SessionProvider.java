/*
 * Hands the app component's comment repository to the presenter members injector, asking the
 * component on each get call; a null result throws NullPointerException instead.
 */
package com.calmetix.ui.dialog.rateappdialog;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import java.util.Objects;

public final class SessionProvider implements Provider {
  public final AppComponent component;

  public SessionProvider(RateAppDialogComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override public final Object get() {
    return Objects.requireNonNull(component.getCommentRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
