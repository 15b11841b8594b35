/*
 * Injects fields into an existing RateAppPresenter: ActivityInjector receives the Resources
 * provider first and the AnalyticsTracker2 provider second.
 */
package rateapp;

import android.content.res.Resources;

import app.features.AnalyticsTracker2;

import javax.inject.Provider;

import injection.ActivityInjector;

public final class RateAppPresenterMembersInjector {
    public final Provider<Resources> resourcesProvider;
    public final Provider<AnalyticsTracker2> analyticsProvider;

    public RateAppPresenterMembersInjector(Provider<Resources> provider, Provider<AnalyticsTracker2> provider2) {
        this.resourcesProvider = provider;
        this.analyticsProvider = provider2;
    }

    public final void injectMembers(Object obj) {
        RateAppPresenter rateAppPresenter = (RateAppPresenter) obj;
        // The cast comes first, so a wrong type throws ClassCastException and null throws
        // NullPointerException.
        if (rateAppPresenter != null) {
            ActivityInjector.injectResources(rateAppPresenter, this.resourcesProvider);
            ActivityInjector.injectAnalytics(rateAppPresenter, this.analyticsProvider);
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
