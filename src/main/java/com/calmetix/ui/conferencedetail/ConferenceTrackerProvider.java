/*
 * Supplies the Tracker from the parent AppComponent's getRetrofitHelper() on each get(), throwing
 * NullPointerException on null; parentComponent is read from the builder at construction.
 */
package com.calmetix.ui.conferencedetail;

import app.di.factory.AppComponent;
import errors.Tracker;

import java.util.Objects;

// Factory
public final class ConferenceTrackerProvider
    implements javax.inject.Provider {

  public final AppComponent appComponent;

  public ConferenceTrackerProvider(ConferenceDetailComponent.Builder builder) {
    appComponent = builder.parentComponent;
  }

  @Override
  public Object get() {
    Tracker tracker = appComponent.getRetrofitHelper();
    Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
    return tracker;
  }
}
