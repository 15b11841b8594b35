/*
 * Fills a HashTagPresenter with resources and an analytics tracker. Both come from providers fixed
 * at construction and are set through ActivityInjector's static helpers.
 */
package app.hashtag;

import android.content.res.Resources;

import java.util.Objects;

import app.features.AnalyticsTracker2;
import injection.ActivityInjector;

public final class HomeFragmentInjector {

    public final javax.inject.Provider<Resources> resourcesProvider;
    public final javax.inject.Provider<AnalyticsTracker2> strategyProvider;

    public HomeFragmentInjector(javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<AnalyticsTracker2> strategyProvider) {
        this.resourcesProvider = resourcesProvider;
        this.strategyProvider = strategyProvider;
    }

    /**
     * The cast comes first, so a wrong type throws ClassCastException, while null passes the cast
     * and requireNonNull throws with the message.
     */
    public final void injectMembers(Object object) {
        HashTagPresenter presenter = (HashTagPresenter) object;
        Objects.requireNonNull(presenter, "Cannot inject members into a null reference");
        ActivityInjector.injectResources(presenter, this.resourcesProvider);
        ActivityInjector.injectAnalyticsTracker(presenter, this.strategyProvider);
    }
}
