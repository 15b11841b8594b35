package com.calmetix.ui.chats.discussion;

import app.di.factory.AppComponent;

import app.features.UserSession;

import java.util.Objects;

/**
 * Hands out the UserSession, which tells the current user's messages apart.
 */
public final class SessionProvider implements javax.inject.Provider<UserSession> {
  public final AppComponent component;

  public SessionProvider(ChatDiscussionComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public UserSession get() {
    return Objects.requireNonNull(
        component.getBillingService(), "Cannot return null from a non-@Nullable component method");
  }
}
