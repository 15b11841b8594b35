/*
 * Supplies Android Resources from the app-level component copied from the builder at construction;
 * each get call asks the component again and throws NullPointerException instead of returning
 * null.
 */
package com.calmetix.ui.schedule;

import android.content.res.Resources;

import java.util.Objects;

import app.di.factory.AppComponent;

public final class ResourcesProvider implements javax.inject.Provider {
   public final AppComponent appComponent;

   public ResourcesProvider(ScheduleFragmentComponent.Builder builder) {
      this.appComponent = builder.appComponent;
   }

   @Override
   public final Object get() {
      Resources resources = this.appComponent.getResources();
      Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable component method");
      return resources;
   }
}
