/*
 * Supplies the app component's feed repository from each get() call, and throws a
 * NullPointerException instead of returning null if the component yields none.
 */
package com.calmetix.ui.topfeeditems;

import java.util.Objects;

import app.di.factory.AppComponent;

import javax.inject.Provider;

public final class DataSourceProvider implements Provider {
  public final AppComponent component;

  public DataSourceProvider(TopFeedItemsComponent.Builder builder) {
    // Copied at construction; a null builder component surfaces only later, as a
    // NullPointerException inside get().
    this.component = builder.component;
  }

  @Override
  public final Object get() {
    return Objects.requireNonNull(component.getFeedRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
