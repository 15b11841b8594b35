/*
 * Provider of the Android Resources held by the app component captured from the builder; each get
 * call asks the component again and throws NullPointerException if it returns null.
 */
package com.calmetix.ui.searchpreview;

import android.content.res.Resources;

import java.util.Objects;

import app.di.factory.AppComponent;

public final class ResourcesProvider implements javax.inject.Provider {
  public final AppComponent resourceSource;
  public ResourcesProvider(SearchPreviewComponent.Builder builder) {
    this.resourceSource = builder.appDependency;
  }
  @Override
  public final Object get() {
    Resources resources = resourceSource.getResources();
    return Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable component method");
  }
}
