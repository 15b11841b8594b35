/*
 * Supplies ConferenceSettings on each get() by calling the captured AppComponent, and throws
 * NullPointerException instead of handing a null value on to the submit-quilt graph.
 */
package com.calmetix.ui.submitquilt;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.ConferenceSettings;
import javax.inject.Provider;

public final class ConferenceSettingsFactory implements Provider {
  public final AppComponent component;

  public ConferenceSettingsFactory(SubmitQuiltComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public ConferenceSettings get() {
    return Objects.requireNonNull(component.getEventRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
