/*
 * Builds a new FeedPresenter on each get() from seven dependencies, each taken from its own
 * injected provider. The AppModule is held only to be null-checked and supplies none of the
 * arguments. The generic type of each provider, not its field name, tells which FeedPresenter
 * argument it fills.
 */
package app.singlepost.wiring;

import android.content.res.Resources;

import app.data.ConferenceSpacesRepositoryModule;
import modules.AppModule;
import app.feed.presenter.FeedPresenter;
import app.features.AnalyticsTracker;
import app.features.ConferenceSettings;
import app.features.FeedRepository;
import app.features.PollRepository;
import app.features.UserSession;

import java.util.Objects;

public final class PostRepositoryProvider implements javax.inject.Provider {
  public final AppModule module;

  public final javax.inject.Provider<FeedRepository> clockProvider;

  public final javax.inject.Provider<UserSession> apiProvider;

  public final javax.inject.Provider<ConferenceSettings> settingsProvider;

  public final javax.inject.Provider<PollRepository> databaseProvider;

  /**
   * Supplies the ConferenceSpacesRepositoryModule that is passed fifth to FeedPresenter.
   */
  public final javax.inject.Provider<ConferenceSpacesRepositoryModule> dateFormatterProvider;

  public final javax.inject.Provider<Resources> resourcesProvider;

  public final javax.inject.Provider<AnalyticsTracker> dispatcherProvider;

  public PostRepositoryProvider(AppModule module, javax.inject.Provider<FeedRepository> clockProvider,
      javax.inject.Provider<UserSession> apiProvider, javax.inject.Provider<ConferenceSettings> settingsProvider,
      javax.inject.Provider<PollRepository> databaseProvider,
      javax.inject.Provider<ConferenceSpacesRepositoryModule> dateFormatterProvider,
      javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<AnalyticsTracker> dispatcherProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
    this.databaseProvider = databaseProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * All seven providers are queried before the module check, so a null module still lets every
   * lookup happen and then throws NullPointerException. The values are passed in the order feed
   * repository, session, settings, polls, spaces, resources, analytics.
   */
  @Override public final Object get() {
    AppModule module = this.module;
    FeedRepository feedRepository = clockProvider.get();
    UserSession userSession = apiProvider.get();
    ConferenceSettings conferenceSettings = settingsProvider.get();
    PollRepository pollRepository = databaseProvider.get();
    ConferenceSpacesRepositoryModule spacesRepository = dateFormatterProvider.get();
    Resources resources = resourcesProvider.get();
    AnalyticsTracker analyticsTracker = dispatcherProvider.get();
    Objects.requireNonNull(module);
    return new FeedPresenter(feedRepository, userSession, conferenceSettings, pollRepository, spacesRepository, resources, analyticsTracker);
  }
}
