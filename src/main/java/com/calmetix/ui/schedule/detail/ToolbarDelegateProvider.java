/*
 * Supplies the screen's ToolbarDelegate from the app-wide component, which it takes from the
 * builder at construction, and turns a null result into a NullPointerException.
 */
package com.calmetix.ui.schedule.detail;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

public final class ToolbarDelegateProvider implements Provider {
  public final AppComponent component;

  /**
   * builder.component must be set first, as createComponent does, or get() fails on a null
   * component.
   */
  public ToolbarDelegateProvider(ScheduleDetailComponent.Builder builder) {
    this.component = builder.component;
  }

  @Override
  public final Object get() {
    ToolbarDelegate delegate = component.getToolbarDelegate();
    Objects.requireNonNull(delegate, "Cannot return null from a non-@Nullable component method");
    return delegate;
  }
}
