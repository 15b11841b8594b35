package com.calmetix.ui.chats.discussion;

import app.di.factory.AppComponent;

import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

/**
 * Hands out the app-wide ToolbarDelegate for the discussion activity's toolbar field.
 */
public final class ToolbarDelegateProvider implements javax.inject.Provider<ToolbarDelegate> {
  public final AppComponent component;

  public ToolbarDelegateProvider(ChatDiscussionComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public ToolbarDelegate get() {
    return Objects.requireNonNull(
        component.getToolbarDelegate(), "Cannot return null from a non-@Nullable component method");
  }
}
