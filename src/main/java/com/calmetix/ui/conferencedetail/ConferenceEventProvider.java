/*
 * Supplies the ConferenceSettings from the parent AppComponent's getEventRepository() on every
 * get(), failing with NullPointerException on null; parentComponent is read at construction, so it
 * must be set first.
 */
package com.calmetix.ui.conferencedetail;

import app.di.factory.AppComponent;
import app.features.ConferenceSettings;

import java.util.Objects;

public final class ConferenceEventProvider
    implements javax.inject.Provider {

  public final AppComponent appComponent;

  public ConferenceEventProvider(ConferenceDetailComponent.Builder builder) {
    appComponent = builder.parentComponent;
  }

  @Override
  public Object get() {
    ConferenceSettings settings = appComponent.getEventRepository();
    Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable component method");
    return settings;
  }
}
