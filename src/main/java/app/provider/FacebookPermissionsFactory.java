/*
 * Dagger factory that returns a new FacebookPermissions on every get call. The events module must
 * be non-null but supplies nothing to the object.
 */
package app.provider;

import java.util.Objects;

import dagger.internal.Factory;

import javax.inject.Provider;

import events.EventsModule;
import app.features.FacebookPermissions;

public final class FacebookPermissionsFactory implements Factory {
  public final EventsModule module;

  public FacebookPermissionsFactory(EventsModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    Objects.requireNonNull(module);
    return new FacebookPermissions();
  }
}
