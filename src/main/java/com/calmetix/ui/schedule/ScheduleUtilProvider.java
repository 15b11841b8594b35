/*
 * Supplies the ActivityNavigator for the schedule component from the app component's
 * getImageLoader on each get. The app component is taken from the builder at construction; a null
 * result throws NullPointerException.
 */
package com.calmetix.ui.schedule;

import java.util.Objects;

import com.calmetix.ui.util.ActivityNavigator;

import app.di.factory.AppComponent;
import javax.inject.Provider;

public final class ScheduleUtilProvider implements Provider<ActivityNavigator> {

  public final AppComponent component;

  public ScheduleUtilProvider(ScheduleFragmentComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override public ActivityNavigator get() {
    return Objects.requireNonNull(component.getImageLoader(),
        "Cannot return null from a non-@Nullable component method");
  }
}
