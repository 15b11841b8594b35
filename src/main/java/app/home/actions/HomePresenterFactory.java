/*
 * Creates a HomeFragmentPresenter for dependency injection. Each get call pulls a value from all
 * nine providers, null-checks the HomeModule, and constructs a new presenter from the nine values.
 * The module is not passed on; it only has to be non-null.
 */
package app.home.actions;

import java.util.Objects;

import com.calmetix.ui.home.HomeFragmentPresenter;
import com.calmetix.ui.util.ActivityNavigator;

import app.features.AnalyticsTracker;
import app.features.ConferenceSettings;
import app.features.FeatureFlags;
import app.features.PollRepository;
import app.features.ReviewPromptPolicy;
import app.features.UserSession;
import app.feed.presenter.FeedPresenter;
import di.HomeModule;
import errors.Tracker;

/**
 * Raw Provider: get returns Object, so injection sites cast to HomeFragmentPresenter.
 */
public final class HomePresenterFactory implements javax.inject.Provider {
    public final HomeModule module;
    public final javax.inject.Provider<ActivityNavigator> navigatorProvider;
    public final javax.inject.Provider<UserSession> sessionProvider;
    public final javax.inject.Provider<Tracker> trackerProvider;
    public final javax.inject.Provider<FeedPresenter> feedPresenterProvider;
    public final javax.inject.Provider<PollRepository> pollRepositoryProvider;
    public final javax.inject.Provider<ConferenceSettings> settingsProvider;
    public final javax.inject.Provider<FeatureFlags> featureFlagsProvider;
    public final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
    public final javax.inject.Provider<ReviewPromptPolicy> reviewPromptPolicyProvider;

    /**
     * Parameters map one to one onto the fields in the same order; providers are kept rather than
     * values, so values are fetched at each get instead of at construction.
     */
    public HomePresenterFactory(HomeModule homeModule, javax.inject.Provider<ActivityNavigator> provider, javax.inject.Provider<UserSession> provider2,
            javax.inject.Provider<Tracker> provider3, javax.inject.Provider<FeedPresenter> provider4, javax.inject.Provider<PollRepository> provider5,
            javax.inject.Provider<ConferenceSettings> provider6, javax.inject.Provider<FeatureFlags> provider7, javax.inject.Provider<AnalyticsTracker> provider8,
            javax.inject.Provider<ReviewPromptPolicy> provider9) {
        this.module = homeModule;
        this.navigatorProvider = provider;
        this.sessionProvider = provider2;
        this.trackerProvider = provider3;
        this.feedPresenterProvider = provider4;
        this.pollRepositoryProvider = provider5;
        this.settingsProvider = provider6;
        this.featureFlagsProvider = provider7;
        this.analyticsProvider = provider8;
        this.reviewPromptPolicyProvider = provider9;
    }

    @Override
    public final Object get() {
        HomeModule homeModule = this.module;
        ActivityNavigator activityNavigator = this.navigatorProvider.get();
        UserSession userSession = this.sessionProvider.get();
        Tracker tracker = this.trackerProvider.get();
        // This is a separate provider call per get, so two presenters built by this factory share
        // a FeedPresenter only if that provider returns the same instance.
        FeedPresenter feedPresenter = this.feedPresenterProvider.get();
        PollRepository pollRepository = this.pollRepositoryProvider.get();
        ConferenceSettings conferenceSettings = this.settingsProvider.get();
        FeatureFlags featureFlags = this.featureFlagsProvider.get();
        AnalyticsTracker analyticsTracker = this.analyticsProvider.get();
        ReviewPromptPolicy reviewPromptPolicy = this.reviewPromptPolicyProvider.get();
        // The check runs after all nine get calls, so those calls happen even when the module is
        // null.
        Objects.requireNonNull(homeModule);
        // Argument order follows the HomeFragmentPresenter constructor and has to change with it
        // if its parameters change.
        return new HomeFragmentPresenter(activityNavigator, userSession, tracker, feedPresenter, pollRepository, conferenceSettings, featureFlags, analyticsTracker, reviewPromptPolicy);
    }
}
