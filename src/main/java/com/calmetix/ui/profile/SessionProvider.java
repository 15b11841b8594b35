/*
 * Adapts the app component into a Provider of Tracker, read again on each get().
 */
package com.calmetix.ui.profile;

import java.util.Objects;

import app.di.factory.AppComponent;
import errors.Tracker;

public final class SessionProvider implements javax.inject.Provider<Tracker> {
  public final AppComponent component;

  public SessionProvider(ProfileFragmentComponent.Builder builder) {
    // Copied once, so the builder's component must already be set.
    this.component = builder.component;
  }

  @Override
  public Tracker get() {
    // A null from getRetrofitHelper throws NullPointerException here.
    return Objects.requireNonNull(component.getRetrofitHelper(), "Cannot return null from a non-@Nullable component method");
  }
}
