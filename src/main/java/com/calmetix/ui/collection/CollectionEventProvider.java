/*
 * Supplies the ConferenceSettings held by the parent AppComponent each time get() is called, and
 * throws NullPointerException with the component-method message when the parent returns null.
 */
package com.calmetix.ui.collection;

import app.di.factory.AppComponent;
import app.features.ConferenceSettings;

import java.util.Objects;

public final class CollectionEventProvider
    implements javax.inject.Provider {

  public final AppComponent appComponent;

  public CollectionEventProvider(CollectionComponent.Builder builder) {
    this.appComponent = builder.parentComponent;
  }

  @Override
  public Object get() {
    ConferenceSettings settings = appComponent.getConferenceSettings();
    Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable component method");
    return settings;
  }
}
