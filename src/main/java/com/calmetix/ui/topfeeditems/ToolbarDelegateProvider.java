/*
 * Supplies the app component's toolbar delegate from each get() call, and throws a
 * NullPointerException with a fixed message when the component returns null.
 */
package com.calmetix.ui.topfeeditems;

import java.util.Objects;

import app.di.factory.AppComponent;

import javax.inject.Provider;

public final class ToolbarDelegateProvider implements Provider {
  public final AppComponent component;

  public ToolbarDelegateProvider(TopFeedItemsComponent.Builder builder) {
    // The builder must already hold its component, because it is read here and not again.
    this.component = builder.component;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(component.getToolbarDelegate(), "Cannot return null from a non-@Nullable component method");
  }
}
