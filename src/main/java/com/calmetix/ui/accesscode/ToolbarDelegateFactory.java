/*
 * Supplies the ToolbarDelegate returned by the app component's getToolbarDelegate, asking the
 * component again on every get.
 */
package com.calmetix.ui.accesscode;

import com.calmetix.ui.util.delegate.ToolbarDelegate;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class ToolbarDelegateFactory implements javax.inject.Provider
{
  public final AppComponent component;

  public ToolbarDelegateFactory(AccessCodeComponent.Builder builder)
  {
      component = builder.component;
  }

  @Override
  public final Object get()
  {
    ToolbarDelegate delegate = component.getToolbarDelegate();
    // A null result fails fast here with NullPointerException.
    Objects.requireNonNull(delegate, "Cannot return null from a non-@Nullable component method");
    return delegate;
  }
}
