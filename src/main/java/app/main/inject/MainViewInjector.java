/*
 * Fills a MainPresenter's resources and analytics tracker from two providers, in that order; the
 * target passed in must be a MainPresenter.
 */
package app.main.inject;

import android.content.res.Resources;

import com.calmetix.ui.main.MainPresenter;

import javax.inject.Provider;

import app.features.AnalyticsTracker2;

import injection.ActivityInjector;

import java.util.Objects;

public final class MainViewInjector {
    public final Provider<Resources> resourcesProvider;
    public final Provider<AnalyticsTracker2> settingsProvider;

    public MainViewInjector(Provider<Resources> resourcesProvider, Provider<AnalyticsTracker2> settingsProvider) {
        this.resourcesProvider = resourcesProvider;
        this.settingsProvider = settingsProvider;
    }

    public final void injectMembers(Object obj) {
        // A null argument passes the cast and is rejected by the null check; any other type throws
        // ClassCastException here.
        MainPresenter presenter = (MainPresenter) obj;
        Objects.requireNonNull(presenter, "Cannot inject members into a null reference");
        ActivityInjector.injectResources(presenter, this.resourcesProvider);
        ActivityInjector.injectAnalyticsTracker(presenter, this.settingsProvider);
    }
}
