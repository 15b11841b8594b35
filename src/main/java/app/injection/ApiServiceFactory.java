/*
 * Returns the FeedRepository from the AppComponent's getAuthService on each get() call, throwing
 * NullPointerException if it is null. The component is copied from the builder at construction, so
 * it must be set there first.
 */
package app.injection;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.FeedRepository;
import javax.inject.Provider;

public final class ApiServiceFactory implements Provider {
  public final AppComponent component;

  public ApiServiceFactory(ServiceComponentBuilder builder) {
    this.component = builder.component;
  }

  @Override
  public final Object get() {
    FeedRepository repository = component.getAuthService();
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }
}
