/*
 * Supplies Android Resources from the app component to the welcome screen's graph, and turns a
 * null result into a NullPointerException.
 */
package com.calmetix.ui.welcomescreen;

import android.content.res.Resources;

import java.util.Objects;

import app.di.factory.AppComponent;

public final class ResourcesFactory implements javax.inject.Provider<Resources> {

  public ResourcesFactory(WelcomeScreenComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Resources get() {
    return Objects.requireNonNull(component.getResources(), "Cannot return null from a non-@Nullable component method");
  }

  public final AppComponent component;
}
