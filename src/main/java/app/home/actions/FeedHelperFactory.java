/*
 * Builds a FeedPresenter on demand for dependency injection. Each get call asks all seven
 * providers for a value, checks that the HomeModule is set, and passes the seven values, in the
 * constructor's order, into a new presenter. The module itself is never handed to the presenter.
 */
package app.home.actions;

import android.content.res.Resources;

import app.data.ConferenceSpacesRepositoryModule;

import java.util.Objects;

import app.features.AnalyticsTracker;
import app.features.ConferenceSettings;
import app.features.FeedRepository;
import app.features.PollRepository;
import app.features.UserSession;
import app.feed.presenter.FeedPresenter;
import di.HomeModule;

/**
 * Raw Provider, so get returns Object and callers must cast the result to FeedPresenter.
 */
public final class FeedHelperFactory implements javax.inject.Provider {
    public final HomeModule module;
    public final javax.inject.Provider<FeedRepository> feedRepositoryProvider;
    public final javax.inject.Provider<UserSession> sessionProvider;
    public final javax.inject.Provider<ConferenceSettings> settingsProvider;
    public final javax.inject.Provider<PollRepository> pollRepositoryProvider;
    public final javax.inject.Provider<ConferenceSpacesRepositoryModule> spacesProvider;
    public final javax.inject.Provider<Resources> resourcesProvider;
    public final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

    public FeedHelperFactory(HomeModule homeModule, javax.inject.Provider<FeedRepository> provider, javax.inject.Provider<UserSession> provider2, javax.inject.Provider<ConferenceSettings> provider3, javax.inject.Provider<PollRepository> provider4, javax.inject.Provider<ConferenceSpacesRepositoryModule> provider5, javax.inject.Provider<Resources> provider6, javax.inject.Provider<AnalyticsTracker> provider7) {
        this.module = homeModule;
        this.feedRepositoryProvider = provider;
        this.sessionProvider = provider2;
        this.settingsProvider = provider3;
        this.pollRepositoryProvider = provider4;
        this.spacesProvider = provider5;
        this.resourcesProvider = provider6;
        this.analyticsProvider = provider7;
    }

    @Override
    public final Object get() {
        HomeModule homeModule = this.module;
        FeedRepository feedRepository = this.feedRepositoryProvider.get();
        UserSession userSession = this.sessionProvider.get();
        ConferenceSettings conferenceSettings = this.settingsProvider.get();
        PollRepository pollRepository = this.pollRepositoryProvider.get();
        ConferenceSpacesRepositoryModule spacesModule = this.spacesProvider.get();
        Resources resources = this.resourcesProvider.get();
        AnalyticsTracker analyticsTracker = this.analyticsProvider.get();
        // The module is only null-checked, and only after all providers have been called, so a
        // null module still triggers those seven get calls before the NullPointerException.
        Objects.requireNonNull(homeModule);
        // Argument order must match the FeedPresenter constructor, which follows the provider
        // fields' order.
        return new FeedPresenter(feedRepository, userSession, conferenceSettings, pollRepository, spacesModule, resources, analyticsTracker);
    }
}
