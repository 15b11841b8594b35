/*
 * Returns the UserSession from the AppComponent's getBillingService on each get() call, throwing
 * NullPointerException if it is null. The component is copied from the builder at construction, so
 * it must be set there first.
 */
package app.injection;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.UserSession;
import javax.inject.Provider;

public final class PreferencesFactory implements Provider {
  public final AppComponent component;

  public PreferencesFactory(ServiceComponentBuilder builder) {
    this.component = builder.component;
  }

  @Override
  public final Object get() {
    UserSession session = component.getBillingService();
    Objects.requireNonNull(session, "Cannot return null from a non-@Nullable component method");
    return session;
  }
}
