/*
 * Gives ChatsPresenterMembersInjector its second argument: the AnalyticsTracker2 from
 * AppComponent.getCommentRepository, fetched on each get.
 */
package com.calmetix.ui.chats;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker2;
import javax.inject.Provider;

public final class ComponentOProvider implements Provider {
  public final AppComponent component;

  public ComponentOProvider(ChatsFragmentComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  /**
   * Nothing is cached here; a null result throws NullPointerException with the message below.
   */
  @Override public final Object get() {
    AnalyticsTracker2 tracker = this.component.getCommentRepository();
    Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
    return tracker;
  }
}
