/*
 * Returns the parent AppComponent's ToolbarDelegate on every get() call, failing with
 * NullPointerException if it is null; CollectionComponent passes it to the activity injector with
 * the presenter and event providers.
 */
package com.calmetix.ui.collection;

import com.calmetix.ui.util.delegate.ToolbarDelegate;

import app.di.factory.AppComponent;

import java.util.Objects;

// Factory
public final class CollectionToolbarProvider
    implements javax.inject.Provider {

  public final AppComponent appComponent;

  public CollectionToolbarProvider(CollectionComponent.Builder builder) {
    this.appComponent = builder.parentComponent;
  }

  @Override
  public Object get() {
    ToolbarDelegate delegate = appComponent.getToolbarDelegate();
    Objects.requireNonNull(delegate, "Cannot return null from a non-@Nullable component method");
    return delegate;
  }
}
