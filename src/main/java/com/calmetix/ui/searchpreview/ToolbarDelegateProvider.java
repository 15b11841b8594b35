/*
 * Provider of the ToolbarDelegate from getToolbarDelegate on the app component captured from the
 * builder; each get call asks again and throws NullPointerException on null.
 */
package com.calmetix.ui.searchpreview;

import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

import app.di.factory.AppComponent;

public final class ToolbarDelegateProvider implements javax.inject.Provider {
  public final AppComponent toolbarSource;
  public ToolbarDelegateProvider(SearchPreviewComponent.Builder builder) {
    this.toolbarSource = builder.appDependency;
  }
  @Override
  public final Object get() {
    ToolbarDelegate delegate = toolbarSource.getToolbarDelegate();
    return Objects.requireNonNull(delegate, "Cannot return null from a non-@Nullable component method");
  }
}
