/*
 * Each get() call returns the ReviewPromptPolicy from the AppComponent's getSettingsRepository,
 * using the component taken from the builder at construction; a null result throws
 * NullPointerException.
 */
package com.calmetix.ui.home;

import java.util.Objects;

import javax.inject.Provider;

import app.features.ReviewPromptPolicy;
import app.di.factory.AppComponent;

public final class VoteSessionProvider implements Provider {
  public final AppComponent component;

  public VoteSessionProvider(HomeComponent.HomeComponentBuilder module) {
    this.component = module.appComponent;
  }

  @Override public ReviewPromptPolicy get() {
    return Objects.requireNonNull(component.getSettingsRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
