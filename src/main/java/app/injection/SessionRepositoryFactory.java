/*
 * Returns the ServiceDependencies from the AppComponent's getContactRepository on each get() call,
 * throwing NullPointerException if it is null. Unlike the other factories, it copies its component
 * from a FirebaseServiceBuilder at construction, so that builder must be set first.
 */
package app.injection;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.ServiceDependencies;
import javax.inject.Provider;

public final class SessionRepositoryFactory implements Provider {
  public final AppComponent component;

  public SessionRepositoryFactory(FirebaseServiceBuilder builder) {
    this.component = builder.component;
  }

  @Override
  public final Object get() {
    ServiceDependencies dependencies = component.getContactRepository();
    Objects.requireNonNull(dependencies, "Cannot return null from a non-@Nullable component method");
    return dependencies;
  }
}
