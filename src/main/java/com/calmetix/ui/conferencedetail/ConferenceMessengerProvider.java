/*
 * Returns the ActivityNavigator from the parent AppComponent's getImageLoader() on each get(),
 * throwing NullPointerException on null; the builder's parentComponent must be set before this
 * provider is constructed.
 */
package com.calmetix.ui.conferencedetail;

import com.calmetix.ui.util.ActivityNavigator;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class ConferenceMessengerProvider
    implements javax.inject.Provider {

  public final AppComponent appComponent;

  public ConferenceMessengerProvider(ConferenceDetailComponent.Builder builder) {
    appComponent = builder.parentComponent;
  }

  @Override
  public Object get() {
    ActivityNavigator navigator = appComponent.getImageLoader();
    Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
    return navigator;
  }
}
