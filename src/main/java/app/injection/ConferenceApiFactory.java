/*
 * Returns the NotificationHelper from the AppComponent's getPushRepository on each get() call,
 * throwing NullPointerException if it is null. The component is copied from the builder at
 * construction, so it must be set there first.
 */
package app.injection;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.NotificationHelper;
import javax.inject.Provider;

public final class ConferenceApiFactory implements Provider {
  public final AppComponent component;

  public ConferenceApiFactory(ServiceComponentBuilder builder) {
    this.component = builder.component;
  }

  @Override
  public final Object get() {
    NotificationHelper helper = component.getPushRepository();
    Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable component method");
    return helper;
  }
}
