/*
 * Supplies the ConferenceSettings that the AppComponent's getEventRepository returns, and throws
 * NullPointerException with a fixed message when that call returns null.
 */
package com.calmetix.ui.chats.discussion;

import app.di.factory.AppComponent;

import app.features.ConferenceSettings;

import java.util.Objects;

public final class DiscussionDependencyProvider implements javax.inject.Provider<ConferenceSettings> {
  public final AppComponent component;

  public DiscussionDependencyProvider(ChatDiscussionComponent.Builder builder) {
    // Copied once from the builder, so appComponent must be set before this constructor runs.
    this.component = builder.appComponent;
  }

  @Override
  public ConferenceSettings get() {
    return Objects.requireNonNull(
        component.getEventRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
