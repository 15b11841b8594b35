/*
 * Injects into a SettingsPresenter its resources and its analytics tracker, taken from two
 * providers and set through ActivityInjector helpers, resources first.
 */
package app.settings;

import javax.inject.Provider;

import android.content.res.Resources;

import app.features.AnalyticsTracker2;

import java.util.Objects;

import injection.ActivityInjector;

public final class SettingsFragmentMembersInjector {
    public final Provider<Resources> resourcesProvider;
    public final Provider<AnalyticsTracker2> coordinatorProvider;

    public SettingsFragmentMembersInjector(Provider<Resources> resourcesProvider, Provider<AnalyticsTracker2> coordinatorProvider) {
        this.resourcesProvider = resourcesProvider;
        this.coordinatorProvider = coordinatorProvider;
    }

    /**
     * A non-SettingsPresenter argument fails the cast; a null one passes the cast and fails the
     * requireNonNull check.
     */
    public final void injectMembers(Object obj) {
        SettingsPresenter settingsPresenter = (SettingsPresenter) obj;
        Objects.requireNonNull(settingsPresenter, "Cannot inject members into a null reference");
        ActivityInjector.injectResources(settingsPresenter, this.resourcesProvider);
        ActivityInjector.injectAnalyticsTracker(settingsPresenter, this.coordinatorProvider);
    }
}
