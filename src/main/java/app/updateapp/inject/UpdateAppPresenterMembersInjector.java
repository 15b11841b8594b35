/*
 * Injects Resources and the analytics tracker into an UpdateAppPresenter after it is built,
 * through static ActivityInjector helpers.
 */
package app.updateapp.inject;

import android.content.res.Resources;

import app.features.AnalyticsTracker2;
import injection.ActivityInjector;

public final class UpdateAppPresenterMembersInjector {
    public final javax.inject.Provider<Resources> resourcesProvider;
    public final javax.inject.Provider<AnalyticsTracker2> appConfigProvider;

    public UpdateAppPresenterMembersInjector(javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<AnalyticsTracker2> appConfigProvider) {
        this.resourcesProvider = resourcesProvider;
        this.appConfigProvider = appConfigProvider;
    }

    public final void injectMembers(Object obj) {
        // The cast runs before the null check: a wrong type throws ClassCastException, and null
        // reaches the explicit NullPointerException.
        UpdateAppPresenter updateAppPresenter = (UpdateAppPresenter) obj;
        if (updateAppPresenter != null) {
            // Resources must be in place before onViewAttached, which builds the update message
            // from them.
            ActivityInjector.injectResources(updateAppPresenter, this.resourcesProvider);
            ActivityInjector.injectAnalyticsTracker(updateAppPresenter, this.appConfigProvider);
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

}
