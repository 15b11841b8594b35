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
 * Provider that builds a new FeedPresenter on each get call from seven dependency providers plus
 * the module.
 */
public final class FeedHelperFactory implements af.a_2 {
    public final HomeModule module;
    public final af.a_2<FeedRepository> feedRepositoryProvider;
    public final af.a_2<UserSession> sessionProvider;
    public final af.a_2<ConferenceSettings> settingsProvider;
    public final af.a_2<PollRepository> pollRepositoryProvider;
    public final af.a_2<ConferenceSpacesRepositoryModule> spacesProvider;
    public final af.a_2<Resources> resourcesProvider;
    public final af.a_2<AnalyticsTracker> analyticsProvider;

    public FeedHelperFactory(HomeModule homeModule, af.a_2<FeedRepository> provider, af.a_2<UserSession> provider2, af.a_2<ConferenceSettings> provider3, af.a_2<PollRepository> provider4, af.a_2<ConferenceSpacesRepositoryModule> provider5, af.a_2<Resources> provider6, af.a_2<AnalyticsTracker> provider7) {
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
        // The module contributes nothing but this non-null check; a null module fails here after
        // every provider has already been resolved.
        Objects.requireNonNull(homeModule);
        // Argument order follows the FeedPresenter constructor and must be kept in step with it.
        return new FeedPresenter(feedRepository, userSession, conferenceSettings, pollRepository, spacesModule, resources, analyticsTracker);
    }
}
