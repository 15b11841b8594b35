/*
 * Gives ChatsPresenterFactory its accountProvider argument: the AnalyticsTracker from
 * AppComponent.getCacheStore, fetched on each get.
 */
package com.calmetix.ui.chats;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker;
import javax.inject.Provider;

public final class ComponentCProvider implements Provider {
  public final AppComponent component;

  public ComponentCProvider(ChatsFragmentComponent.Builder builder) {
    // Copied once from the builder, so later changes to the builder do not reach this provider.
    this.component = builder.appComponent;
  }

  @Override public final Object get() {
    AnalyticsTracker tracker = this.component.getCacheStore();
    Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
    return tracker;
  }
}
