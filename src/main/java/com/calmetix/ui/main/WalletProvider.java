package com.calmetix.ui.main;

import app.features.AnalyticsTracker2;

import java.util.Objects;

import app.di.factory.AppComponent;

/**
 * Serves the AnalyticsTracker2 (getCommentRepository) injected into the main presenter.
 */
public final class WalletProvider implements javax.inject.Provider<AnalyticsTracker2> {

  public WalletProvider(MainActivityComponent.Dependencies deps) {
    this.component = deps.fragmentDependencies;
  }

  @Override
  public AnalyticsTracker2 get() {
    return Objects.requireNonNull(component.getCommentRepository(), "Cannot return null from a non-@Nullable component method");
  }

  public final AppComponent component;
}
