/*
 * Supplies, on each get(), the app component's getWebSocketClient result to the edit-comment
 * presenter factory; a null result throws NullPointerException with the given message.
 */
package com.calmetix.ui.dialog.editcomment;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import java.util.Objects;

public final class CommentRepositoryProvider implements Provider {
  public final AppComponent component;

  public CommentRepositoryProvider(EditCommentComponent.EditCommentComponentBuilder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(component.getWebSocketClient(), "Cannot return null from a non-@Nullable component method");
  }
}
