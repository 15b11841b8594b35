/*
 * Supplies the ConferenceSettings returned by the app component's getEventRepository, asking it
 * again on every get() rather than caching, and throws NullPointerException with the message below
 * if it is null.
 */
package com.calmetix.ui.attendees.attendeespage;

import java.util.Objects;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import app.features.ConferenceSettings;

public final class AttendeesPageEventProvider implements Provider<ConferenceSettings> {
  public final AppComponent component;

  public AttendeesPageEventProvider(AttendeesPageComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public ConferenceSettings get() {
    return Objects.requireNonNull(
        component.getEventRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
