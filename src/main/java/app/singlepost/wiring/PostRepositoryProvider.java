package app.singlepost.wiring;

import android.content.res.Resources;

import app.data.ConferenceSpacesRepositoryModule;
import app.di.PostModule;
import app.feed.presenter.FeedPresenter;
import app.features.AnalyticsTracker;
import app.features.ConferenceSettings;
import app.features.FeedRepository;
import app.features.PollRepository;
import app.features.UserSession;

import java.util.Objects;

/**
 * Builds a new FeedPresenter on every get() call from seven providers. The field names do not
 * match the types they supply, so rely on the generic types, not the names.
 */
public final class PostRepositoryProvider implements af.a_2 {
  public final PostModule module;

  public final af.a_2<FeedRepository> clockProvider;

  public final af.a_2<UserSession> apiProvider;

  public final af.a_2<ConferenceSettings> settingsProvider;

  public final af.a_2<PollRepository> databaseProvider;

  public final af.a_2<ConferenceSpacesRepositoryModule> dateFormatterProvider;

  public final af.a_2<Resources> resourcesProvider;

  public final af.a_2<AnalyticsTracker> dispatcherProvider;

  public PostRepositoryProvider(PostModule module, af.a_2<FeedRepository> clockProvider,
      af.a_2<UserSession> apiProvider, af.a_2<ConferenceSettings> settingsProvider,
      af.a_2<PollRepository> databaseProvider,
      af.a_2<ConferenceSpacesRepositoryModule> dateFormatterProvider,
      af.a_2<Resources> resourcesProvider,
      af.a_2<AnalyticsTracker> dispatcherProvider) {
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
   * Each dependency is pulled from its provider in the order of the constructor parameters.
   */
  @Override public final Object get() {
    PostModule module = this.module;
    FeedRepository feedRepository = clockProvider.get();
    UserSession userSession = apiProvider.get();
    ConferenceSettings conferenceSettings = settingsProvider.get();
    PollRepository pollRepository = databaseProvider.get();
    ConferenceSpacesRepositoryModule spacesRepository = dateFormatterProvider.get();
    Resources resources = resourcesProvider.get();
    AnalyticsTracker analyticsTracker = dispatcherProvider.get();
    // The module itself is never used apart from this null check, so a null module throws only
    // after every provider has run.
    Objects.requireNonNull(module);
    return new FeedPresenter(feedRepository, userSession, conferenceSettings, pollRepository, spacesRepository, resources, analyticsTracker);
  }
}
