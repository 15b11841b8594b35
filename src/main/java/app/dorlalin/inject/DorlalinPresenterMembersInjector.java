/*
 * Fills the two injected members of a DorlalinPresenter after it is built, handing each provider
 * to a static ActivityInjector helper.
 */
package app.dorlalin.inject;

import android.content.res.Resources;

import com.calmetix.ui.dorlalin.DorlalinPresenter;
import app.features.AnalyticsTracker2;
import injection.ActivityInjector;

/**
 * Injects Resources and the analytics tracker into a DorlalinPresenter; a null target throws
 * before anything is set.
 */
public final class DorlalinPresenterMembersInjector {
    public final javax.inject.Provider<Resources> resourcesProvider;
    /**
     * Despite its name, this supplies the AnalyticsTracker2 given to injectAnalyticsTracker.
     */
    public final javax.inject.Provider<AnalyticsTracker2> appConfigProvider;

    public DorlalinPresenterMembersInjector(javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<AnalyticsTracker2> appConfigProvider) {
        this.resourcesProvider = resourcesProvider;
        this.appConfigProvider = appConfigProvider;
    }

    public final void injectMembers(Object obj) {
        // The cast runs before the null check. An object of another type throws
        // ClassCastException, while null passes the cast and reaches the explicit
        // NullPointerException. Nothing is injected in either case.
        DorlalinPresenter dorlalinPresenter = (DorlalinPresenter) obj;
        if (dorlalinPresenter != null) {
            // Resources are handed over first and the analytics tracker second.
            ActivityInjector.injectResources(dorlalinPresenter, this.resourcesProvider);
            ActivityInjector.injectAnalyticsTracker(dorlalinPresenter, this.appConfigProvider);
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

}
