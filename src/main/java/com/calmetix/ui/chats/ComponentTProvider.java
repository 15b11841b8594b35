/*
 * Gives ChatsPresenterFactory its tracksProvider argument: the NotificationHelper from
 * AppComponent.getPushRepository, fetched on each get.
 */
package com.calmetix.ui.chats;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.NotificationHelper;
import javax.inject.Provider;

public final class ComponentTProvider implements Provider {
  public final AppComponent component;

  public ComponentTProvider(ChatsFragmentComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  /**
   * Returns a raw Object; a null helper throws NullPointerException with the message below.
   */
  @Override public final Object get() {
    NotificationHelper helper = this.component.getPushRepository();
    Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable component method");
    return helper;
  }
}
