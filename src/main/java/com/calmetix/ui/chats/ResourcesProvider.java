/*
 * Gives ChatsPresenterMembersInjector its Resources argument, taken from AppComponent.getResources
 * on each get.
 */
package com.calmetix.ui.chats;

import android.content.res.Resources;

import java.util.Objects;

import app.di.factory.AppComponent;
import javax.inject.Provider;

public final class ResourcesProvider implements Provider {
  public final AppComponent component;

  public ResourcesProvider(ChatsFragmentComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  /**
   * A null Resources throws NullPointerException with the message below.
   */
  @Override public final Object get() {
    Resources resources = this.component.getResources();
    Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable component method");
    return resources;
  }
}
