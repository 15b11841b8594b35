/*
 * Supplies the ScheduleRepository for the schedule component from the app component's
 * getDateFormatter on each get. The app component is read from the builder at construction, so it
 * must be set there first; a null result throws NullPointerException.
 */
package com.calmetix.ui.schedule;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.ScheduleRepository;
import javax.inject.Provider;

public final class ScheduleDependencyProvider implements Provider<ScheduleRepository> {
  public final AppComponent component;

  public ScheduleDependencyProvider(ScheduleFragmentComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public ScheduleRepository get() {
    return Objects.requireNonNull(component.getDateFormatter(),
        "Cannot return null from a non-@Nullable component method");
  }
}
