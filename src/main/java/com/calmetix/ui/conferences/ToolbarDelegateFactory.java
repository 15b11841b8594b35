/*
 * Provides the ToolbarDelegate by asking the parent app component for it on each get() call. A
 * null result is turned into a NullPointerException.
 */
package com.calmetix.ui.conferences;

import com.calmetix.ui.util.delegate.ToolbarDelegate;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class ToolbarDelegateFactory implements javax.inject.Provider<ToolbarDelegate> {
  public final AppComponent component;

  public ToolbarDelegateFactory(ConferencesComponent.Builder builder) {
    this.component = builder.parentComponent;
  }

  @Override
  public final ToolbarDelegate get() {
    ToolbarDelegate delegate = component.getToolbarDelegate();
    Objects.requireNonNull(delegate, "Cannot return null from a non-@Nullable component method");
    return delegate;
  }
}
