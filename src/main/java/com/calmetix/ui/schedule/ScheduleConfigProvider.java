/*
 * Supplies the AnalyticsTracker2 that the app-level component returns from getCommentRepository,
 * asking the component on every get call and throwing NullPointerException when it yields null
 * instead of passing null on.
 */
package com.calmetix.ui.schedule;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker2;

public final class ScheduleConfigProvider implements javax.inject.Provider {
   public final AppComponent appComponent;

   public ScheduleConfigProvider(ScheduleFragmentComponent.Builder builder) {
      this.appComponent = builder.appComponent;
   }

   @Override
   public final Object get() {
      AnalyticsTracker2 config = this.appComponent.getCommentRepository();
      Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
      return config;
   }
}
