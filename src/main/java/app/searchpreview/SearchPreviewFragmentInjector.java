/*
 * Fills a SearchPreviewPresenter with resources and an analytics tracker taken from two providers
 * fixed at construction, using ActivityInjector's static helpers.
 */
package app.searchpreview;

import android.content.res.Resources;

import com.calmetix.ui.searchpreview.SearchPreviewPresenter;

import java.util.Objects;

import app.features.AnalyticsTracker2;
import injection.ActivityInjector;

public final class SearchPreviewFragmentInjector {

    public final javax.inject.Provider<Resources> resourcesProvider;
    public final javax.inject.Provider<AnalyticsTracker2> strategyProvider;

    public SearchPreviewFragmentInjector(javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<AnalyticsTracker2> strategyProvider) {
        this.resourcesProvider = resourcesProvider;
        this.strategyProvider = strategyProvider;
    }

    /**
     * The cast comes first, so an object of another type throws ClassCastException, while null
     * passes the cast and requireNonNull rejects it with the message.
     */
    public final void injectMembers(Object object) {
        SearchPreviewPresenter presenter = (SearchPreviewPresenter) object;
        Objects.requireNonNull(presenter, "Cannot inject members into a null reference");
        ActivityInjector.injectResources(presenter, this.resourcesProvider);
        ActivityInjector.injectAnalyticsTracker(presenter, this.strategyProvider);
    }
}
