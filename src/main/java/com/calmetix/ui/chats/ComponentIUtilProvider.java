/*
 * Gives ChatsPresenterFactory its utilProvider argument: the ActivityNavigator from
 * AppComponent.getImageLoader, fetched on each get.
 */
package com.calmetix.ui.chats;

import java.util.Objects;

import com.calmetix.ui.util.ActivityNavigator;

import app.di.factory.AppComponent;
import javax.inject.Provider;

public final class ComponentIUtilProvider implements Provider {
  public final AppComponent component;

  public ComponentIUtilProvider(ChatsFragmentComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  /**
   * A null result throws NullPointerException here, so a null never reaches the presenter factory.
   */
  @Override public final Object get() {
    ActivityNavigator navigator = this.component.getImageLoader();
    Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
    return navigator;
  }
}
