/*
 * Supplies ConferenceSettings to the welcome screen by delegating to the app component's
 * getEventRepository(), and rejects a null result with a NullPointerException.
 */
package com.calmetix.ui.welcomescreen;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.ConferenceSettings;

public final class ConferenceSettingsFactory implements javax.inject.Provider<ConferenceSettings> {

  public ConferenceSettingsFactory(WelcomeScreenComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public ConferenceSettings get() {
    return Objects.requireNonNull(component.getEventRepository(), "Cannot return null from a non-@Nullable component method");
  }

  public final AppComponent component;
}
