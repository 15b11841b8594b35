/*
 * Gives ChatsPresenterFactory its conversationsProvider argument: the ResultWrapper from
 * AppComponent.getNotificationStore, fetched on each get.
 */
package com.calmetix.ui.chats;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.ResultWrapper;
import javax.inject.Provider;

public final class ComponentEProvider implements Provider {
  public final AppComponent component;

  public ComponentEProvider(ChatsFragmentComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  /**
   * Nothing is cached; each call asks the component again and rejects null with
   * NullPointerException.
   */
  @Override public final Object get() {
    ResultWrapper store = this.component.getNotificationStore();
    Objects.requireNonNull(store, "Cannot return null from a non-@Nullable component method");
    return store;
  }
}
