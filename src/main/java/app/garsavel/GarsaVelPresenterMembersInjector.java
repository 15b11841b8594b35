/*
 * Fills the inherited members of a GarsaVelActionsPresenter by handing resource and analytics
 * providers to ActivityInjector.
 */
package app.garsavel;

import android.content.res.Resources;

import java.util.Objects;

import app.features.AnalyticsTracker2;
import injection.ActivityInjector;

public final class GarsaVelPresenterMembersInjector
{
    public final javax.inject.Provider<Resources> resourcesProvider;
    /**
     * Supplies an AnalyticsTracker2, whatever the field name suggests.
     */
    public final javax.inject.Provider<AnalyticsTracker2> sessionProvider;

    public GarsaVelPresenterMembersInjector(javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<AnalyticsTracker2> sessionProvider)
    {
        this.resourcesProvider = resourcesProvider;
        this.sessionProvider = sessionProvider;
    }

    public final void injectMembers(Object o)
    {
        GarsaVelActionsPresenter instance = (GarsaVelActionsPresenter) o;
        // A null passes the cast, so this check raises the error; an object of another type fails
        // at the cast with ClassCastException.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        ActivityInjector.injectResources(instance, resourcesProvider);
        ActivityInjector.injectAnalyticsTracker(instance, sessionProvider);
    }
}
