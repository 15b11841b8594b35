/*
 * Supplies the FeedRepository that the AppComponent's getAuthService returns, and throws
 * NullPointerException with a fixed message when that call returns null.
 */
package com.calmetix.ui.choiceaward;

import java.util.Objects;

import app.di.factory.AppComponent;

import app.features.FeedRepository;

public final class PresenterDependencyProvider implements javax.inject.Provider<FeedRepository> {
  public final AppComponent component;

  public PresenterDependencyProvider(ChoiceAwardComponent.Builder builder) {
    // Copied once from the builder, so appComponent must be set before construction.
    this.component = builder.appComponent;
  }

  @Override
  public FeedRepository get() {
    return Objects.requireNonNull(
        component.getAuthService(), "Cannot return null from a non-@Nullable component method");
  }
}
