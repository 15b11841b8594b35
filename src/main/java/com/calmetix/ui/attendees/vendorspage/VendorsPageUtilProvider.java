/*
 * Supplies the ActivityNavigator returned by the app component's getImageLoader, asking it again
 * on every get() rather than caching, and throws NullPointerException with the message below if it
 * is null.
 */
package com.calmetix.ui.attendees.vendorspage;

import java.util.Objects;

import com.calmetix.ui.util.ActivityNavigator;

import app.di.factory.AppComponent;

import javax.inject.Provider;

public final class VendorsPageUtilProvider implements Provider<ActivityNavigator> {
  public final AppComponent component;

  public VendorsPageUtilProvider(VendorsPageComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public ActivityNavigator get() {
    return Objects.requireNonNull(
        component.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }
}
