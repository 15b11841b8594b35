package com.calmetix.ui.main;

import app.features.AuthSession;

import java.util.Objects;

import app.di.factory.AppComponent;

/**
 * Serves AuthSession (getLinkRepository) to the main presenter.
 */
public final class FeedProvider implements javax.inject.Provider<AuthSession> {

  public FeedProvider(MainActivityComponent.Dependencies deps) {
    this.component = deps.fragmentDependencies;
  }

  @Override
  public AuthSession get() {
    return Objects.requireNonNull(component.getLinkRepository(), "Cannot return null from a non-@Nullable component method");
  }

  public final AppComponent component;
}
