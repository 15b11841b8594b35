/*
 * Builds a new SinglePostPresenter on each get() from fourteen dependencies, each taken from its
 * own injected provider. Two of these dependencies are presenters of the types that
 * PostCacheProvider and PostRepositoryProvider in this package build. The AppModule contributes no
 * argument and is checked for null only after every provider has been queried. Each provider's
 * generic type, not its field name, tells which presenter argument it fills.
 */
package app.singlepost.wiring;

import app.data.CollectionsRepository;
import modules.AppModule;
import app.features.AnalyticsTracker;
import app.features.ConferenceSettings;
import app.features.FeatureFlags;
import app.features.FeedRepository;
import app.features.PollRepository;
import app.features.ReviewPromptPolicy;
import app.features.SpaceSearchRepository;
import app.features.UserSession;
import app.feed.presenter.FeedPresenter;
import app.feed.presenter.PostActionsPresenter;
import app.notification.FcmMessageParser;
import errors.Tracker;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;

import java.util.Objects;

public final class SinglePostPresenterProvider implements javax.inject.Provider {
  public final AppModule module;

  /**
   * Supplies the FeedRepository, which is passed as the presenter's first argument.
   */
  public final javax.inject.Provider<FeedRepository> clockProvider;

  public final javax.inject.Provider<UserSession> apiProvider;

  public final javax.inject.Provider<ActivityNavigator> utilProvider;

  public final javax.inject.Provider<Tracker> errorMapperProvider;

  /**
   * Supplies the PostActionsPresenter, which is passed fifth.
   */
  public final javax.inject.Provider<PostActionsPresenter> itemFactoryProvider;

  /**
   * Supplies the FeedPresenter, which is passed sixth.
   */
  public final javax.inject.Provider<FeedPresenter> contentProvider;

  /**
   * Supplies the FcmMessageParser, which is passed seventh.
   */
  public final javax.inject.Provider<FcmMessageParser> commentProvider;

  public final javax.inject.Provider<ConferenceSettings> settingsProvider;

  public final javax.inject.Provider<SpaceSearchRepository> userProvider;

  public final javax.inject.Provider<PollRepository> databaseProvider;

  /**
   * Supplies the CollectionsRepository, which is passed eleventh.
   */
  public final javax.inject.Provider<CollectionsRepository> schedulerProvider;

  public final javax.inject.Provider<ReviewPromptPolicy> analyticsProvider;

  public final javax.inject.Provider<FeatureFlags> linkProvider;

  public final javax.inject.Provider<AnalyticsTracker> dispatcherProvider;

  /**
   * The constructor only stores references; no provider is queried until get() runs.
   */
  public SinglePostPresenterProvider(AppModule module,
      javax.inject.Provider<FeedRepository> clockProvider, javax.inject.Provider<UserSession> apiProvider,
      javax.inject.Provider<ActivityNavigator> utilProvider, javax.inject.Provider<Tracker> errorMapperProvider,
      javax.inject.Provider<PostActionsPresenter> itemFactoryProvider,
      javax.inject.Provider<FeedPresenter> contentProvider,
      javax.inject.Provider<FcmMessageParser> commentProvider,
      javax.inject.Provider<ConferenceSettings> settingsProvider,
      javax.inject.Provider<SpaceSearchRepository> userProvider,
      javax.inject.Provider<PollRepository> databaseProvider,
      javax.inject.Provider<CollectionsRepository> schedulerProvider,
      javax.inject.Provider<ReviewPromptPolicy> analyticsProvider,
      javax.inject.Provider<FeatureFlags> linkProvider,
      javax.inject.Provider<AnalyticsTracker> dispatcherProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
    this.apiProvider = apiProvider;
    this.utilProvider = utilProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.itemFactoryProvider = itemFactoryProvider;
    this.contentProvider = contentProvider;
    this.commentProvider = commentProvider;
    this.settingsProvider = settingsProvider;
    this.userProvider = userProvider;
    this.databaseProvider = databaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.linkProvider = linkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each get() queries every provider exactly once, so whether the returned values are shared or
   * new depends on those providers.
   */
  @Override public final Object get() {
    AppModule module = this.module;
    FeedRepository feedRepository = clockProvider.get();
    UserSession userSession = apiProvider.get();
    ActivityNavigator activityNavigator = utilProvider.get();
    Tracker tracker = errorMapperProvider.get();
    PostActionsPresenter postActionsPresenter = itemFactoryProvider.get();
    FeedPresenter feedPresenter = contentProvider.get();
    FcmMessageParser messageParser = commentProvider.get();
    ConferenceSettings conferenceSettings = settingsProvider.get();
    SpaceSearchRepository spaceSearchRepository = userProvider.get();
    PollRepository pollRepository = databaseProvider.get();
    CollectionsRepository collectionsRepository = schedulerProvider.get();
    ReviewPromptPolicy reviewPromptPolicy = analyticsProvider.get();
    FeatureFlags featureFlags = linkProvider.get();
    AnalyticsTracker analyticsTracker = dispatcherProvider.get();
    // A null module throws NullPointerException only after all fourteen lookups have run.
    Objects.requireNonNull(module);
    // The arguments follow the same order in which the providers were queried above.
    return new SinglePostPresenter(feedRepository, userSession, activityNavigator, tracker, postActionsPresenter, feedPresenter, messageParser, conferenceSettings, spaceSearchRepository, pollRepository, collectionsRepository, reviewPromptPolicy, featureFlags, analyticsTracker);
  }
}
