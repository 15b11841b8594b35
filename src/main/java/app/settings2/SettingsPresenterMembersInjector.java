/*
 * Fills the inherited members of a SettingsPresenter by passing resource and analytics providers
 * to ActivityInjector.
 */
package app.settings2;

import android.content.res.Resources;

import java.util.Objects;

import app.features.AnalyticsTracker2;
import injection.ActivityInjector;

public final class SettingsPresenterMembersInjector
{
    public final javax.inject.Provider<Resources> resourcesProvider;
    /**
     * Supplies an AnalyticsTracker2, built by SettingsSessionFactory in SettingsComponent.
     */
    public final javax.inject.Provider<AnalyticsTracker2> sessionProvider;
    
    public SettingsPresenterMembersInjector(javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<AnalyticsTracker2> sessionProvider)
    {
        this.resourcesProvider = resourcesProvider;
        this.sessionProvider = sessionProvider;
    }

    public final void injectMembers(Object o)
    {
        SettingsPresenter instance = (SettingsPresenter) o;
        // A null passes the cast, so this check reports it; an object of another type fails at the
        // cast instead.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Presenter code such as refreshScreen reads resources, so this injection must happen
        // before the view attaches.
        ActivityInjector.injectResources(instance, resourcesProvider);
        ActivityInjector.injectAnalyticsTracker(instance, sessionProvider);
    }
}
