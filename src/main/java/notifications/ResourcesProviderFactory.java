/*
 * Provider that returns the application component's getResources result on each get. A null result
 * throws NullPointerException, and the component is taken from the builder at construction.
 */
package notifications;

import javax.inject.Provider;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class ResourcesProviderFactory implements Provider {
   public final AppComponent component;

   public ResourcesProviderFactory(NotificationsComponent.Builder builder) {
      this.component = builder.appComponent;
   }

   @Override
   public final Object get() {
      return Objects.requireNonNull(this.component.getResources(), "Cannot return null from a non-@Nullable component method");
   }
}
