/*
 * Supplies a new PostActionsPresenter on each get(), built from the FeedRepository and
 * AnalyticsTracker taken from the two injected providers; the AppModule supplies no argument and
 * is only checked for null.
 */
package app.singlepost.wiring;

import java.util.Objects;

import modules.AppModule;
import app.feed.presenter.PostActionsPresenter;
import app.features.AnalyticsTracker;
import app.features.FeedRepository;

public final class PostCacheProvider implements javax.inject.Provider {
  public final AppModule module;

  public final javax.inject.Provider<FeedRepository> clockProvider;

  public final javax.inject.Provider<AnalyticsTracker> configProvider;

  public PostCacheProvider(AppModule module, javax.inject.Provider<FeedRepository> clockProvider,
      javax.inject.Provider<AnalyticsTracker> configProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
  }

  @Override public final Object get() {
    AppModule module = this.module;
    FeedRepository feedRepository = clockProvider.get();
    AnalyticsTracker analyticsTracker = configProvider.get();
    // The module check runs after both providers have been queried, so a null module throws
    // NullPointerException only once their get() calls have already run.
    Objects.requireNonNull(module);
    return new PostActionsPresenter(feedRepository, analyticsTracker);
  }
}
