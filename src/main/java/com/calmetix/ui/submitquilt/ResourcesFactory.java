/*
 * Supplies Android Resources on each get() from the AppComponent taken off the builder at
 * construction, and throws NullPointerException if the component yields null.
 */
package com.calmetix.ui.submitquilt;

import android.content.res.Resources;

import java.util.Objects;

import app.di.factory.AppComponent;
import javax.inject.Provider;

public final class ResourcesFactory implements Provider {
  public final AppComponent component;

  public ResourcesFactory(SubmitQuiltComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Resources get() {
    return Objects.requireNonNull(component.getResources(), "Cannot return null from a non-@Nullable component method");
  }
}
