/*
 * Supplies the UserSession that the app-level component returns from getBillingService, asking the
 * component again on each get call and throwing NullPointerException instead of returning null.
 */
package com.calmetix.ui.schedule;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.UserSession;

public final class EventsProvider implements javax.inject.Provider {
   public final AppComponent appComponent;

   public EventsProvider(ScheduleFragmentComponent.Builder builder) {
      this.appComponent = builder.appComponent;
   }

   @Override
   public final Object get() {
      UserSession userSession = this.appComponent.getBillingService();
      Objects.requireNonNull(userSession, "Cannot return null from a non-@Nullable component method");
      return userSession;
   }
}
