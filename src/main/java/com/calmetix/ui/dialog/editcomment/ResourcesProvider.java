/*
 * Supplies, on each get(), the app component's getResources result to the edit-comment presenter
 * injector; a null result throws NullPointerException with the given message.
 */
package com.calmetix.ui.dialog.editcomment;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import java.util.Objects;

public final class ResourcesProvider implements Provider {
  public final AppComponent component;

  public ResourcesProvider(EditCommentComponent.EditCommentComponentBuilder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(component.getResources(), "Cannot return null from a non-@Nullable component method");
  }
}
