/*
 * Each call to get() builds a ConferenceSettings from the holder's context, UserPreferences,
 * AnalyticsTracker2 and a ConferenceRepositoryModule.
 */
package app.di.factory;

import javax.inject.Provider;
import app.data.ConferenceRepositoryModule;
import app.data.UserPreferences;
import app.features.AnalyticsTracker2;
import app.features.ConferenceSettings;

public final class RepositoryProvider implements Provider {
  public final AppContextHolder module;
  public final Provider<UserPreferences> daoProvider;
  public final Provider<AnalyticsTracker2> storeProvider;
  public final Provider<ConferenceRepositoryModule> cacheProvider;

  public RepositoryProvider(AppContextHolder module, Provider<UserPreferences> daoProvider, Provider<AnalyticsTracker2> storeProvider, Provider<ConferenceRepositoryModule> cacheProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Object get() {
    AppContextHolder module = this.module;
  
    UserPreferences dao = this.daoProvider.get();
    AnalyticsTracker2 store = this.storeProvider.get();
    ConferenceRepositoryModule cache = this.cacheProvider.get();
    // There is no explicit module check here. A null holder fails with NullPointerException when
    // module.context is read, after all three providers have run.
    return new ConferenceSettings(module.context, dao, store, cache);
  }

}
