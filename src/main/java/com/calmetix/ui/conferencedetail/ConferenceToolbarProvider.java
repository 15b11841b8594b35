/*
 * Returns the parent AppComponent's ToolbarDelegate on every get() call, rejecting null with
 * NullPointerException; parentComponent is taken from the builder when the provider is built, so
 * it must be set first.
 */
package com.calmetix.ui.conferencedetail;

import com.calmetix.ui.util.delegate.ToolbarDelegate;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class ConferenceToolbarProvider
    implements javax.inject.Provider {

  public final AppComponent appComponent;

  public ConferenceToolbarProvider(ConferenceDetailComponent.Builder builder) {
    appComponent = builder.parentComponent;
  }

  @Override
  public Object get() {
    ToolbarDelegate delegate = appComponent.getToolbarDelegate();
    Objects.requireNonNull(delegate, "Cannot return null from a non-@Nullable component method");
    return delegate;
  }
}
