/*
 * Member injector for EditProfilePresenter: injectMembers casts the instance, rejects null, and
 * sets the presenter's resources and analytics tracker from the two providers through
 * ActivityInjector, since neither is a constructor argument.
 */
package app.profile.edit;

import android.content.res.Resources;

import java.util.Objects;

import javax.inject.Provider;
import app.features.AnalyticsTracker2;
import injection.ActivityInjector;

public final class EditProfileInjector {

    public final Provider<Resources> resourcesProvider;
    public final Provider<AnalyticsTracker2> navigatorProvider;

    public EditProfileInjector(Provider<Resources> resourcesProvider, Provider<AnalyticsTracker2> navigatorProvider) {
        this.resourcesProvider = resourcesProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public void injectMembers(Object instance) {
        EditProfilePresenter presenter = (EditProfilePresenter) instance;
        // The cast runs first, so a wrong type throws ClassCastException and a null throws
        // NullPointerException here.
        Objects.requireNonNull(presenter, "Cannot inject members into a null reference");
        ActivityInjector.injectResources(presenter, resourcesProvider);
        ActivityInjector.injectAnalyticsTracker(presenter, navigatorProvider);
    }

}
