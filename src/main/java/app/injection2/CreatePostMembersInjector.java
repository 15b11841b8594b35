/*
 * Injects a CreatePostPresenter's Resources and AnalyticsTracker2 fields through ActivityInjector,
 * resources first, taking a fresh get() from each provider on every call.
 */
package app.injection2;

import android.content.res.Resources;

import com.calmetix.ui.createpost.CreatePostPresenter;

import javax.inject.Provider;

import java.util.Objects;

import injection.ActivityInjector;

import app.features.AnalyticsTracker2;

public final class CreatePostMembersInjector {
    public final Provider<Resources> resourcesProvider;
    public final Provider<AnalyticsTracker2> analyticsProvider;

    public CreatePostMembersInjector(Provider<Resources> resourcesProvider, Provider<AnalyticsTracker2> analyticsProvider) {
        this.resourcesProvider = resourcesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public final void injectMembers(Object instance) {
        // A wrong type fails the cast, and null is rejected by requireNonNull before any provider
        // is asked.
        CreatePostPresenter presenter = (CreatePostPresenter) instance;
        Objects.requireNonNull(presenter, "Cannot inject members into a null reference");
        ActivityInjector.injectResources(presenter, resourcesProvider);
        ActivityInjector.injectAnalytics(presenter, analyticsProvider);
    }
}
