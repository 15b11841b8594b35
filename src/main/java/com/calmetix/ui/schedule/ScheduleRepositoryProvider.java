/*
 * Supplies the ConferenceSettings for the schedule component from the app component's
 * getEventRepository on each get. The app component is read from the builder at construction, and
 * a null result throws NullPointerException.
 */
package com.calmetix.ui.schedule;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.ConferenceSettings;
import javax.inject.Provider;

public final class ScheduleRepositoryProvider implements Provider<ConferenceSettings> {
  public final AppComponent component;

  public ScheduleRepositoryProvider(ScheduleFragmentComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public ConferenceSettings get() {
    return Objects.requireNonNull(component.getEventRepository(),
        "Cannot return null from a non-@Nullable component method");
  }
}
