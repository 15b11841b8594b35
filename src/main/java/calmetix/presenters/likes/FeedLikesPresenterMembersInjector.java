/*
 * Sets a FeedLikesPresenter's resources and analytics from two providers through ActivityInjector
 * helpers, after checking that the cast instance is not null.
 */
package calmetix.presenters.likes;

import android.content.res.Resources;

import app.features.AnalyticsTracker2;
import javax.inject.Provider;
import injection.ActivityInjector;

import java.util.Objects;

public final class FeedLikesPresenterMembersInjector {
    /**
     * Holds the AnalyticsTracker2 provider from the second constructor argument, and
     * injectAnalytics receives it.
     */
    public final Provider<AnalyticsTracker2> settingsProvider;
    public final Provider<Resources> resourcesProvider;

    public FeedLikesPresenterMembersInjector(Provider<Resources> resourcesProvider, Provider<AnalyticsTracker2> analyticsProvider) {
        this.resourcesProvider = resourcesProvider;
        this.settingsProvider = analyticsProvider;
    }

    public final void injectMembers(Object instance) {
        FeedLikesPresenter feedLikesPresenter = (FeedLikesPresenter) instance;
        Objects.requireNonNull(feedLikesPresenter, "Cannot inject members into a null reference");
        ActivityInjector.injectResources(feedLikesPresenter, this.resourcesProvider);
        ActivityInjector.injectAnalytics(feedLikesPresenter, this.settingsProvider);
    }
}
