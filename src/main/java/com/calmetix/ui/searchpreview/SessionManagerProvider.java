/*
 * Provider that, on each get call, returns the ConferenceSettings from getEventRepository on the
 * app component captured from the builder, and throws NullPointerException instead of returning
 * null.
 */
package com.calmetix.ui.searchpreview;

import java.util.Objects;

import app.features.ConferenceSettings;
import app.di.factory.AppComponent;

public final class SessionManagerProvider implements javax.inject.Provider {
  public final AppComponent sessionSource;
  public SessionManagerProvider(SearchPreviewComponent.Builder builder) {
    this.sessionSource = builder.appDependency;
  }
  @Override
  public final Object get() {
    ConferenceSettings conferenceSettings = sessionSource.getEventRepository();
    return Objects.requireNonNull(conferenceSettings, "Cannot return null from a non-@Nullable component method");
  }
}
