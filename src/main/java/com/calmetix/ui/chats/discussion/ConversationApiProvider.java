package com.calmetix.ui.chats.discussion;

import app.di.factory.AppComponent;

import app.features.KonnectionRepository;

import java.util.Objects;

/**
 * Hands out the KonnectionRepository, whose accepted konnections the recipient picker offers.
 */
public final class ConversationApiProvider implements javax.inject.Provider<KonnectionRepository> {
  public final AppComponent component;

  public ConversationApiProvider(ChatDiscussionComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public KonnectionRepository get() {
    return Objects.requireNonNull(
        component.getSessionStore(), "Cannot return null from a non-@Nullable component method");
  }
}
