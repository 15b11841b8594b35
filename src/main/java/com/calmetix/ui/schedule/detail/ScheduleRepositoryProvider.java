/*
 * Supplies the screen's ScheduleRepository by asking the app-wide component, which it takes from
 * the builder at construction, and turns a null result into a NullPointerException.
 */
package com.calmetix.ui.schedule.detail;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import app.features.ScheduleRepository;

import java.util.Objects;

public final class ScheduleRepositoryProvider implements Provider {
  public final AppComponent component;

  public ScheduleRepositoryProvider(ScheduleDetailComponent.Builder builder) {
    this.component = builder.component;
  }

  @Override
  public final Object get() {
    // Each get() asks the component again, and nothing is cached here.
    ScheduleRepository repository = component.getDateFormatter();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }
}
