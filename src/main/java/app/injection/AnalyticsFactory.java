/*
 * Returns the PollRepository from the AppComponent's getAccountRepository on each get() call,
 * throwing NullPointerException with the message below if it is null. The component is copied from
 * the builder at construction, so it must be set there first.
 */
package app.injection;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.PollRepository;
import javax.inject.Provider;

public final class AnalyticsFactory implements Provider {
  public final AppComponent component;

  public AnalyticsFactory(ServiceComponentBuilder builder) {
    this.component = builder.component;
  }

  @Override
  public final Object get() {
    PollRepository repository = component.getAccountRepository();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }
}
