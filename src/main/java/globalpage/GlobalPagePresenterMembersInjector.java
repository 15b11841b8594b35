/*
 * Fills in a GlobalPagePresenter's inherited dependencies after it is built: the cast instance is
 * null-checked, then resources and the analytics tracker are injected, in that order, through
 * ActivityInjector's static helpers.
 */
package globalpage;

import android.content.res.Resources;

import injection.ActivityInjector;
import app.features.AnalyticsTracker2;

import java.util.Objects;

public final class GlobalPagePresenterMembersInjector {
    public final javax.inject.Provider<AnalyticsTracker2> serviceProvider;
    public final javax.inject.Provider<Resources> resourcesProvider;

    /**
     * Takes the resources provider first and the tracker provider second, the reverse of the order
     * the fields are declared in.
     */
    public GlobalPagePresenterMembersInjector(javax.inject.Provider<Resources> provider, javax.inject.Provider<AnalyticsTracker2> provider2) {
        this.resourcesProvider = provider;
        this.serviceProvider = provider2;
    }

    public void injectMembers(Object instance) {
        GlobalPagePresenter globalPagePresenter = (GlobalPagePresenter) instance;
        Objects.requireNonNull(globalPagePresenter, "Cannot inject members into a null reference");
        ActivityInjector.injectResources(globalPagePresenter, this.resourcesProvider);
        ActivityInjector.injectService(globalPagePresenter, this.serviceProvider);
    }
}
