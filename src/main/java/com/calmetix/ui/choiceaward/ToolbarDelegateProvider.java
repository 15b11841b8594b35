/*
 * Supplies the AppComponent's ToolbarDelegate, and throws NullPointerException with a fixed
 * message when getToolbarDelegate returns null.
 */
package com.calmetix.ui.choiceaward;

import com.calmetix.ui.util.delegate.ToolbarDelegate;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class ToolbarDelegateProvider implements javax.inject.Provider<ToolbarDelegate> {
  public final AppComponent component;

  public ToolbarDelegateProvider(ChoiceAwardComponent.Builder builder) {
    // Copied once from the builder, so appComponent must be set before this constructor runs.
    this.component = builder.appComponent;
  }

  @Override
  public ToolbarDelegate get() {
    return Objects.requireNonNull(
        component.getToolbarDelegate(), "Cannot return null from a non-@Nullable component method");
  }
}
