/*
 * Supplies the app component's event repository from each get() call, throwing a
 * NullPointerException with a fixed message if that component method returns null.
 */
package com.calmetix.ui.topfeeditems;

import java.util.Objects;

import app.di.factory.AppComponent;

import javax.inject.Provider;

public final class ApiServiceProvider implements Provider {
  public final AppComponent component;

  public ApiServiceProvider(TopFeedItemsComponent.Builder builder) {
    // The builder's component is copied once here, so assigning builder.component after
    // construction has no effect on this provider.
    this.component = builder.component;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(component.getEventRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
