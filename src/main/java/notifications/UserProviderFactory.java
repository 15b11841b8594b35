/*
 * Provider that returns the application component's getFeedRepository result on each get. A null
 * result throws NullPointerException, and the component is taken from the builder at construction.
 */
package notifications;

import javax.inject.Provider;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class UserProviderFactory implements Provider {
   public final AppComponent component;

   public UserProviderFactory(NotificationsComponent.Builder builder) {
      this.component = builder.appComponent;
   }

   @Override
   public final Object get() {
      return Objects.requireNonNull(this.component.getFeedRepository(), "Cannot return null from a non-@Nullable component method");
   }
}
