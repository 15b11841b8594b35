package com.calmetix.ui.chats.discussion;

import app.di.factory.AppComponent;

import errors.Tracker;

import java.util.Objects;

/**
 * Hands out the Tracker that turns errors into the text the discussion shows.
 */
public final class ErrorMapperProvider implements javax.inject.Provider<Tracker> {
  public final AppComponent component;

  public ErrorMapperProvider(ChatDiscussionComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Tracker get() {
    return Objects.requireNonNull(
        component.getRetrofitHelper(), "Cannot return null from a non-@Nullable component method");
  }
}
