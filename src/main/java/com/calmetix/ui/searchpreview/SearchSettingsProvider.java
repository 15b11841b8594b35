/*
 * Provider that, on each get call, returns the ScheduleRepository from getDateFormatter on the app
 * component captured from the builder, and throws NullPointerException instead of returning null.
 */
package com.calmetix.ui.searchpreview;

import java.util.Objects;

import app.features.ScheduleRepository;
import app.di.factory.AppComponent;

public final class SearchSettingsProvider implements javax.inject.Provider {
  public final AppComponent settingsSource;
  public SearchSettingsProvider(SearchPreviewComponent.Builder builder) {
    this.settingsSource = builder.appDependency;
  }
  @Override
  public final Object get() {
    ScheduleRepository scheduleRepository = settingsSource.getDateFormatter();
    return Objects.requireNonNull(scheduleRepository, "Cannot return null from a non-@Nullable component method");
  }
}
