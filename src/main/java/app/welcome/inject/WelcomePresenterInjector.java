/*
 * Fills a WelcomePresenter's resources and analytics tracker from two providers, resources first.
 */
package app.welcome.inject;

import android.content.res.Resources;

import javax.inject.Provider;

import app.features.AnalyticsTracker2;

import injection.ActivityInjector;

import java.util.Objects;

public final class WelcomePresenterInjector {
    public final Provider<Resources> resourcesProvider;
    public final Provider<AnalyticsTracker2> settingsProvider;

    public WelcomePresenterInjector(Provider<Resources> resourcesProvider, Provider<AnalyticsTracker2> settingsProvider) {
        this.resourcesProvider = resourcesProvider;
        this.settingsProvider = settingsProvider;
    }

    public final void injectMembers(Object obj) {
        // A null target passes the cast and is stopped by the null check with a
        // NullPointerException; a wrong type fails with ClassCastException.
        WelcomePresenter presenter = (WelcomePresenter) obj;
        Objects.requireNonNull(presenter, "Cannot inject members into a null reference");
        ActivityInjector.injectResources(presenter, this.resourcesProvider);
        ActivityInjector.injectAnalyticsTracker(presenter, this.settingsProvider);
    }
}
