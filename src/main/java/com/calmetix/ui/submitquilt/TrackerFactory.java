/*
 * Supplies a Tracker on each get() from the captured AppComponent, and throws NullPointerException
 * rather than returning null.
 */
package com.calmetix.ui.submitquilt;

import java.util.Objects;

import app.di.factory.AppComponent;
import javax.inject.Provider;
import errors.Tracker;

public final class TrackerFactory implements Provider {
  public final AppComponent component;

  public TrackerFactory(SubmitQuiltComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Tracker get() {
    return Objects.requireNonNull(component.getRetrofitHelper(), "Cannot return null from a non-@Nullable component method");
  }
}
