package com.calmetix.ui.chats.discussion;

import app.di.factory.AppComponent;

import app.features.ResultWrapper;

import java.util.Objects;

/**
 * Hands out the chat ResultWrapper (conversations and messages) to the discussion presenter.
 */
public final class MessageApiProvider implements javax.inject.Provider<ResultWrapper> {
  public final AppComponent component;

  public MessageApiProvider(ChatDiscussionComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public ResultWrapper get() {
    return Objects.requireNonNull(
        component.getNotificationStore(), "Cannot return null from a non-@Nullable component method");
  }
}
