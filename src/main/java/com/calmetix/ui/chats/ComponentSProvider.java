/*
 * Gives ChatsPresenterFactory its contextProvider argument: the UserSession from
 * AppComponent.getBillingService, fetched on each get.
 */
package com.calmetix.ui.chats;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.UserSession;
import javax.inject.Provider;

public final class ComponentSProvider implements Provider {
  public final AppComponent component;

  public ComponentSProvider(ChatsFragmentComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  /**
   * Nothing is cached; each call asks the component again and rejects null with
   * NullPointerException.
   */
  @Override public final Object get() {
    UserSession session = this.component.getBillingService();
    Objects.requireNonNull(session, "Cannot return null from a non-@Nullable component method");
    return session;
  }
}
