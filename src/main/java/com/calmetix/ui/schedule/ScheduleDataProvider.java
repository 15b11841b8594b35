/*
 * Supplies the Tracker for the schedule component by calling the app component's getRetrofitHelper
 * on each get, throwing NullPointerException with the quoted message if it returns null.
 */
package com.calmetix.ui.schedule;

import java.util.Objects;

import errors.Tracker;
import app.di.factory.AppComponent;
import javax.inject.Provider;

public final class ScheduleDataProvider implements Provider<Tracker> {
  public final AppComponent component;

  public ScheduleDataProvider(ScheduleFragmentComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Tracker get() {
    return Objects.requireNonNull(component.getRetrofitHelper(),
        "Cannot return null from a non-@Nullable component method");
  }
}
