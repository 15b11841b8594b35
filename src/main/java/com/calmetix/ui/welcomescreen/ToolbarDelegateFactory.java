/*
 * Supplies the ToolbarDelegate from the app component to the welcome screen's graph, and throws a
 * NullPointerException if the component returns null.
 */
package com.calmetix.ui.welcomescreen;

import app.di.factory.AppComponent;

import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

public final class ToolbarDelegateFactory implements javax.inject.Provider<ToolbarDelegate> {

  public ToolbarDelegateFactory(WelcomeScreenComponent.Builder builder) {
    this.delegate = builder.appComponent;
  }

  @Override
  public ToolbarDelegate get() {
    return Objects.requireNonNull(delegate.getToolbarDelegate(), "Cannot return null from a non-@Nullable component method");
  }

  public final AppComponent delegate;
}
