package com.calmetix.ui.chats.discussion;

import app.di.factory.AppComponent;

import com.calmetix.ui.util.ActivityNavigator;

import java.util.Objects;

/**
 * Hands out the ActivityNavigator for the discussion's navigation (start connecting).
 */
public final class ToasterProvider implements javax.inject.Provider<ActivityNavigator> {
  public final AppComponent component;

  public ToasterProvider(ChatDiscussionComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public ActivityNavigator get() {
    return Objects.requireNonNull(
        component.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }
}
