package com.calmetix.ui.chats.discussion;

import app.di.factory.AppComponent;

import app.features.AnalyticsTracker;

import java.util.Objects;

/**
 * Hands out the AnalyticsTracker for the discussion's events.
 */
public final class SettingsProvider implements javax.inject.Provider<AnalyticsTracker> {
  public final AppComponent component;

  public SettingsProvider(ChatDiscussionComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public AnalyticsTracker get() {
    return Objects.requireNonNull(
        component.getCacheStore(), "Cannot return null from a non-@Nullable component method");
  }
}
