package app.provider;

import java.util.Objects;

import dagger.internal.Factory;
import events.EventsModule;

import com.facebook.CallbackManager;

/**
 * Creates the Facebook CallbackManager that the sign-in, social sign-in and create-post
 * activities receive; AppComponent memoizes it, so they share one manager, which each activity
 * hands its onActivityResult calls to.
 */
public final class SettingsProviderFactory implements Factory {
  public final EventsModule module;

  public SettingsProviderFactory(EventsModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // The module is only null-checked; the manager is built without it.
    Objects.requireNonNull(module);
    return CallbackManager.Factory.create();
  }
}
