/*
 * Injects a Resources object and an AnalyticsTracker2 into a HomeFragmentPresenter, each taken
 * from its own provider at injection time.
 */
package app.home.actions;

import android.content.res.Resources;

import java.util.Objects;

import app.features.AnalyticsTracker2;

import com.calmetix.ui.home.HomeFragmentPresenter;

import injection.ActivityInjector;

public final class PresenterMembersInjector {
    public final javax.inject.Provider<Resources> resourcesProvider;
    public final javax.inject.Provider<AnalyticsTracker2> prefsProvider;

    public PresenterMembersInjector(javax.inject.Provider<Resources> provider, javax.inject.Provider<AnalyticsTracker2> provider2) {
        this.resourcesProvider = provider;
        this.prefsProvider = provider2;
    }

    public final void injectMembers(Object obj) {
        // The cast runs before the null check, so a wrong type fails with ClassCastException while
        // null fails with the message below.
        HomeFragmentPresenter homeFragmentPresenter = (HomeFragmentPresenter) obj;
        Objects.requireNonNull(homeFragmentPresenter, "Cannot inject members into a null reference");
        // Resources go in before the tracker; if this injection throws, the tracker is never
        // injected.
        ActivityInjector.injectResources(homeFragmentPresenter, this.resourcesProvider);
        ActivityInjector.injectAnalyticsTracker(homeFragmentPresenter, this.prefsProvider);
    }
}
