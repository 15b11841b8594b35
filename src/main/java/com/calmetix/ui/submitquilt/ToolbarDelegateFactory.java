/*
 * Supplies a ToolbarDelegate on each get() by calling the AppComponent captured from the builder
 * at construction, and throws NullPointerException with a message if the component returns null.
 */
package com.calmetix.ui.submitquilt;

import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

import app.di.factory.AppComponent;
import javax.inject.Provider;

public final class ToolbarDelegateFactory implements Provider {
  public final AppComponent component;

  public ToolbarDelegateFactory(SubmitQuiltComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public ToolbarDelegate get() {
    return Objects.requireNonNull(component.getToolbarDelegate(), "Cannot return null from a non-@Nullable component method");
  }
}
