/*
 * Each call to get() assembles a new ScheduleRepository from an EventRepositoryModule, an
 * AuthAnalytics and a ConferenceSettings, fetching each one from its provider.
 */
package app.di.factory;

import javax.inject.Provider;
import app.data.EventRepositoryModule;
import app.features.AuthAnalytics;
import app.features.ConferenceSettings;
import app.features.ScheduleRepository;

import java.util.Objects;

public final class ControllerProvider implements Provider {
  public final AppContextHolder module;
  public final Provider<EventRepositoryModule> stateProvider;
  public final Provider<AuthAnalytics> helperProvider;
  public final Provider<ConferenceSettings> loaderProvider;

  public ControllerProvider(AppContextHolder module, Provider<EventRepositoryModule> stateProvider, Provider<AuthAnalytics> helperProvider, Provider<ConferenceSettings> loaderProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.helperProvider = helperProvider;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public Object get() {
    AppContextHolder module = this.module;

    EventRepositoryModule state = this.stateProvider.get();
    AuthAnalytics helper = this.helperProvider.get();
    ConferenceSettings loader = this.loaderProvider.get();
    // All three providers run, in constructor-argument order, before this null check. A null
    // module therefore still causes their creation and then throws NullPointerException.
    Objects.requireNonNull(module);

    // Each call yields a new ScheduleRepository; whether its dependencies are shared depends on
    // what the providers return.
    return new ScheduleRepository(state, helper, loader);
  }
}
