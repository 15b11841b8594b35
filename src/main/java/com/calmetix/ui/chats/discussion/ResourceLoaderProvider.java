package com.calmetix.ui.chats.discussion;

import app.di.factory.AppComponent;

import app.notification.FcmMessageParser;

import java.util.Objects;

/**
 * Hands out the FcmMessageParser, which reads the conversation id of a chat push.
 */
public final class ResourceLoaderProvider implements javax.inject.Provider<FcmMessageParser> {
  public final AppComponent component;

  public ResourceLoaderProvider(ChatDiscussionComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public FcmMessageParser get() {
    return Objects.requireNonNull(
        component.getSyncTracker(), "Cannot return null from a non-@Nullable component method");
  }
}
