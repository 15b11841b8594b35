package com.calmetix.ui.chats.discussion;

import app.di.factory.AppComponent;

import app.features.AnalyticsTracker2;

import java.util.Objects;

/**
 * Hands out the AnalyticsTracker2 that tracks the presenter's screen, injected into the discussion presenter.
 */
public final class NetworkProvider implements javax.inject.Provider<AnalyticsTracker2> {
  public final AppComponent component;

  public NetworkProvider(ChatDiscussionComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public AnalyticsTracker2 get() {
    return Objects.requireNonNull(
        component.getCommentRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
