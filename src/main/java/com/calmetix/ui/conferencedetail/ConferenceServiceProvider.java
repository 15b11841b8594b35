/*
 * Returns the ConferenceSpacesRepositoryModule from the parent AppComponent's getTagRepository()
 * each time get() runs, failing with NullPointerException on null; the builder's parentComponent
 * must be set before construction.
 */
package com.calmetix.ui.conferencedetail;

import app.data.ConferenceSpacesRepositoryModule;
import app.di.factory.AppComponent;

import java.util.Objects;

// Factory
public final class ConferenceServiceProvider
    implements javax.inject.Provider {

  public final AppComponent appComponent;

  public ConferenceServiceProvider(ConferenceDetailComponent.Builder builder) {
    this.appComponent = builder.parentComponent;
  }

  @Override
  public Object get() {
    ConferenceSpacesRepositoryModule service = appComponent.getTagRepository();
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable component method");
    return service;
  }
}
