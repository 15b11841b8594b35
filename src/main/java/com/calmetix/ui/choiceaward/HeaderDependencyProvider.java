/*
 * Supplies the ConferenceSettings that the AppComponent's getEventRepository returns, and throws
 * NullPointerException with a fixed message when that call returns null.
 */
package com.calmetix.ui.choiceaward;

import java.util.Objects;

import app.di.factory.AppComponent;

import app.features.ConferenceSettings;

public final class HeaderDependencyProvider implements javax.inject.Provider<ConferenceSettings> {
  public final AppComponent component;

  public HeaderDependencyProvider(ChoiceAwardComponent.Builder builder) {
    // Copied once from the builder, so appComponent must be set before this constructor runs.
    this.component = builder.appComponent;
  }

  @Override
  public ConferenceSettings get() {
    return Objects.requireNonNull(
        component.getEventRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
