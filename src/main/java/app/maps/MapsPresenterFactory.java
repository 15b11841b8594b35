/*
 * Provider that builds a new MapsPresenter on each get call, using the settings and tracker from
 * its two injected providers.
 */
package app.maps;

import java.util.Objects;

import javax.inject.Provider;

import app.features.ConferenceSettings;

import errors.Tracker;

import modules.ApiModule;

public final class MapsPresenterFactory implements Provider {
  public final ApiModule module;
  public final Provider<ConferenceSettings> hostProvider;
  public final Provider<Tracker> cacheProvider;

  public MapsPresenterFactory(
      ApiModule module,
      Provider<ConferenceSettings> hostProvider1,
      Provider<Tracker> cacheProvider1) {
    this.module = module;
    this.hostProvider = hostProvider1;
    this.cacheProvider = cacheProvider1;
  }

  @Override
  public final Object get() {
    ApiModule module = this.module;
    ConferenceSettings dataSource = hostProvider.get();
    Tracker cacheStore = cacheProvider.get();
    // Both providers have already been called by this point, so a null module throws only after
    // they have run.
    Objects.requireNonNull(module);
    return new MapsPresenter(dataSource, cacheStore);
  }
}
