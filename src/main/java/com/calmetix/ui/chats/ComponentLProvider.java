/*
 * Registered in ChatsFragmentComponent as settingsProvider and passed to ChatsPresenterFactory
 * with the other six AppComponent providers.
 */
package com.calmetix.ui.chats;

import java.util.Objects;

import app.di.factory.AppComponent;
import errors.Tracker;
import javax.inject.Provider;

/**
 * Supplies the Tracker (error texts) returned by getRetrofitHelper, read on every get.
 */
public final class ComponentLProvider implements Provider {
  public final AppComponent component;

  public ComponentLProvider(ChatsFragmentComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  /**
   * Returns a raw Object; a null Tracker throws NullPointerException with the message below
   * instead of being handed on.
   */
  @Override public final Object get() {
    Tracker entity = this.component.getRetrofitHelper();
    Objects.requireNonNull(entity, "Cannot return null from a non-@Nullable component method");
    return entity;
  }
}
