package com.calmetix.ui.dialog.editcomment;

import app.di.factory.AppComponent;

import inject.InstanceProvider;

import java.util.Objects;

/**
 * Supplies the web socket client from the app component; a null value throws NullPointerException
 * when get is called.
 */
public final class CommentRepositoryProvider implements InstanceProvider {
  public final AppComponent component;

  public CommentRepositoryProvider(EditCommentComponent.EditCommentComponentBuilder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(component.getWebSocketClient(), "Cannot return null from a non-@Nullable component method");
  }
}
