package com.calmetix.ui.chats.discussion;

import app.di.factory.AppComponent;

import app.features.NotificationHelper;

import java.util.Objects;

/**
 * Hands out the NotificationHelper, whose push listener the discussion presenter becomes while shown.
 */
public final class ReadTrackerProvider implements javax.inject.Provider<NotificationHelper> {
  public final AppComponent component;

  public ReadTrackerProvider(ChatDiscussionComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public NotificationHelper get() {
    return Objects.requireNonNull(
        component.getPushRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
