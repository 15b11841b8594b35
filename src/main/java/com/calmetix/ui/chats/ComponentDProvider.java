/*
 * Gives ChatsPresenterFactory its dataProvider argument: the ConferenceSettings from
 * AppComponent.getEventRepository, fetched on each get.
 */
package com.calmetix.ui.chats;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.ConferenceSettings;
import javax.inject.Provider;

public final class ComponentDProvider implements Provider {
  public final AppComponent component;

  public ComponentDProvider(ChatsFragmentComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  /**
   * Returns a raw Object that the receiver casts; a null result throws NullPointerException with
   * the message below.
   */
  @Override public final Object get() {
    ConferenceSettings settings = this.component.getEventRepository();
    Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable component method");
    return settings;
  }
}
