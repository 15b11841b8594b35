package com.calmetix.ui.chats.discussion;

import app.di.factory.AppComponent;

import android.content.res.Resources;

import java.util.Objects;

/**
 * Hands out the app Resources, injected into the discussion presenter.
 */
public final class ResourcesProvider implements javax.inject.Provider<Resources> {
  public final AppComponent component;

  public ResourcesProvider(ChatDiscussionComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Resources get() {
    return Objects.requireNonNull(
        component.getResources(), "Cannot return null from a non-@Nullable component method");
  }
}
