/*
 * Adapts AppComponent.getWebSocketClient to a javax.inject Provider of CollectionsRepository, read
 * again on every get call.
 */
package com.calmetix.ui.velnorix;

import app.data.CollectionsRepository;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import java.util.Objects;

public final class ApiServiceProvider implements Provider<CollectionsRepository> {
  public final AppComponent appComponent;

  public ApiServiceProvider(VelnoRixComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public final CollectionsRepository get() {
    // A null result throws NullPointerException here instead of reaching the presenter.
    return Objects.requireNonNull(appComponent.getWebSocketClient(), "Cannot return null from a non-@Nullable component method");
  }
}
