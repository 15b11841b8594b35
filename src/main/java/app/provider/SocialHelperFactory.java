/*
 * Dagger factory returning a new SocialHelper on every get call. The events module is checked for
 * null and otherwise unused.
 */
package app.provider;

import java.util.Objects;

import dagger.internal.Factory;

import javax.inject.Provider;

import events.EventsModule;
import app.social.SocialHelper;

public final class SocialHelperFactory implements Factory {
  public final EventsModule module;

  public SocialHelperFactory(EventsModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    Objects.requireNonNull(module);
    return new SocialHelper();
  }
}
