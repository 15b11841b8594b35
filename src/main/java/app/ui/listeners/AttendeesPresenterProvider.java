/*
 * A Provider that builds a new AttendeesPagePresenter on every get call from nine injected
 * providers. Each provider is asked for its value once per call. Whether the presenter's
 * dependencies are shared between calls depends on those providers. Each field is identified by
 * its type argument: for example, sourceProvider supplies AuthAnalytics and configProvider
 * supplies AnalyticsTracker.
 */
package app.ui.listeners;

import app.data.CollectionsRepository;

import java.util.Objects;

import app.features.AnalyticsTracker;
import app.features.AuthAnalytics;
import app.features.ConferenceSettings;
import app.features.FeedRepository;
import app.features.KonnectionRepository;
import app.features.UserSession;
import events.EventsModule;
import errors.Tracker;

import com.calmetix.ui.attendees.attendeespage.AttendeesPagePresenter;
import com.calmetix.ui.util.ActivityNavigator;

public final class AttendeesPresenterProvider
    implements javax.inject.Provider {
  public final EventsModule module;

  /**
   * Supplies the AuthAnalytics that becomes the presenter's first argument.
   */
  public final javax.inject.Provider<AuthAnalytics> sourceProvider;

  public final javax.inject.Provider<ActivityNavigator> navigatorProvider;

  public final javax.inject.Provider<UserSession> formatterProvider;

  public final javax.inject.Provider<Tracker> timeProvider;

  public final javax.inject.Provider<ConferenceSettings> repositoryProvider;

  public final javax.inject.Provider<FeedRepository> useCaseProvider;

  /**
   * Supplies the KonnectionRepository, passed seventh.
   */
  public final javax.inject.Provider<KonnectionRepository> schedulerProvider;

  public final javax.inject.Provider<CollectionsRepository> apiProvider;

  public final javax.inject.Provider<AnalyticsTracker> configProvider;

  /**
   * The providers are only stored here; nothing is resolved until get is called.
   */
  public AttendeesPresenterProvider(EventsModule module,
      javax.inject.Provider<AuthAnalytics> sourceProvider,
      javax.inject.Provider<ActivityNavigator> navigatorProvider,
      javax.inject.Provider<UserSession> formatterProvider,
      javax.inject.Provider<Tracker> timeProvider,
      javax.inject.Provider<ConferenceSettings> repositoryProvider,
      javax.inject.Provider<FeedRepository> useCaseProvider,
      javax.inject.Provider<KonnectionRepository> schedulerProvider,
      javax.inject.Provider<CollectionsRepository> apiProvider,
      javax.inject.Provider<AnalyticsTracker> configProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.formatterProvider = formatterProvider;
    this.timeProvider = timeProvider;
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  /**
   * Returns Object as the raw Provider requires, so callers must cast to AttendeesPagePresenter.
   * All providers are queried in field order before the module check, so a provider that throws
   * fails the call first.
   */
  @Override
  public final Object get() {

    EventsModule modrule = this.module;
    AuthAnalytics analytics = sourceProvider.get();
    ActivityNavigator activityNavigator = navigatorProvider.get();
    UserSession userSession = formatterProvider.get();
    Tracker tracker2 = timeProvider.get();
    ConferenceSettings conferenceSettings = repositoryProvider.get();
    FeedRepository feedRepository = useCaseProvider.get();
    KonnectionRepository konnectionRepository = schedulerProvider.get();
    CollectionsRepository collectionsRepository = apiProvider.get();
    AnalyticsTracker settings = configProvider.get();

    AttendeesPagePresenter presenter;
    // Throws NullPointerException when the module is null, after every provider has already been
    // queried.
    Objects.requireNonNull(modrule);
    // The order of the arguments must match the presenter constructor: analytics, navigator,
    // session, tracker, settings, feed, dorlalin, collections, then tracker.
    presenter = new AttendeesPagePresenter(analytics, activityNavigator, userSession, tracker2,
        conferenceSettings, feedRepository, konnectionRepository, collectionsRepository, settings);
    return presenter;
  }

}
