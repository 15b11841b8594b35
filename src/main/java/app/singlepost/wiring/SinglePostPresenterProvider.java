package app.singlepost.wiring;

import app.data.CollectionsRepository;
import app.di.PostModule;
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
import app.mapping.Tracker;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;

import java.util.Objects;

/**
 * Builds a new SinglePostPresenter on every get() call. The field names such as clockProvider and
 * userProvider do not describe what they supply, so match on the generic type instead.
 */
public final class SinglePostPresenterProvider implements af.a_2 {
  public final PostModule module;

  public final af.a_2<FeedRepository> clockProvider;

  public final af.a_2<UserSession> apiProvider;

  public final af.a_2<ActivityNavigator> utilProvider;

  public final af.a_2<Tracker> errorMapperProvider;

  public final af.a_2<PostActionsPresenter> itemFactoryProvider;

  public final af.a_2<FeedPresenter> contentProvider;

  public final af.a_2<FcmMessageParser> commentProvider;

  public final af.a_2<ConferenceSettings> settingsProvider;

  public final af.a_2<SpaceSearchRepository> userProvider;

  public final af.a_2<PollRepository> databaseProvider;

  public final af.a_2<CollectionsRepository> schedulerProvider;

  public final af.a_2<ReviewPromptPolicy> analyticsProvider;

  public final af.a_2<FeatureFlags> linkProvider;

  public final af.a_2<AnalyticsTracker> dispatcherProvider;

  /**
   * The parameter order must match the order the presenter constructor expects in get(). Swapping
   * two providers of the same type would compile but wire them wrongly.
   */
  public SinglePostPresenterProvider(PostModule module,
      af.a_2<FeedRepository> clockProvider, af.a_2<UserSession> apiProvider,
      af.a_2<ActivityNavigator> utilProvider, af.a_2<Tracker> errorMapperProvider,
      af.a_2<PostActionsPresenter> itemFactoryProvider,
      af.a_2<FeedPresenter> contentProvider,
      af.a_2<FcmMessageParser> commentProvider,
      af.a_2<ConferenceSettings> settingsProvider,
      af.a_2<SpaceSearchRepository> userProvider,
      af.a_2<PollRepository> databaseProvider,
      af.a_2<CollectionsRepository> schedulerProvider,
      af.a_2<ReviewPromptPolicy> analyticsProvider,
      af.a_2<FeatureFlags> linkProvider,
      af.a_2<AnalyticsTracker> dispatcherProvider) {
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
   * Resolves all fourteen dependencies before the module null check, so any side effects of the
   * providers happen even when the module is null.
   */
  @Override public final Object get() {
    PostModule module = this.module;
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
    Objects.requireNonNull(module);
    // Arguments are passed in the same order they were resolved.
    return new SinglePostPresenter(feedRepository, userSession, activityNavigator, tracker, postActionsPresenter, feedPresenter, messageParser, conferenceSettings, spaceSearchRepository, pollRepository, collectionsRepository, reviewPromptPolicy, featureFlags, analyticsTracker);
  }
}
