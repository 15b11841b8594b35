/*
 * Returns the AnalyticsTracker from the AppComponent's getCacheStore on each get() call, throwing
 * NullPointerException if it is null. The component is copied from the builder at construction, so
 * it must be set there first.
 */
package app.injection;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker;
import javax.inject.Provider;

public final class ExecutorFactory implements Provider {
  public final AppComponent component;

  public ExecutorFactory(ServiceComponentBuilder builder) {
    this.component = builder.component;
  }

  @Override
  public final Object get() {
    AnalyticsTracker tracker = component.getCacheStore();
    Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
    return tracker;
  }
}
