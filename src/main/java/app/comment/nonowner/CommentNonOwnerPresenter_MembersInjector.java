/*
 * Fills the injected fields of an existing CommentNonOwnerPresenter after construction.
 * injectMembers casts the object, rejects null, then sets resources and then the analytics tracker
 * through ActivityInjector, each from its own provider.
 */
package app.comment.nonowner;

import android.content.res.Resources;

import java.util.Objects;

import injection.ActivityInjector;

import javax.inject.Provider;
import app.features.AnalyticsTracker2;

public final class CommentNonOwnerPresenter_MembersInjector {
    public final Provider<Resources> resourcesProvider;
    public final Provider<AnalyticsTracker2> analyticsTrackerProvider;

    public CommentNonOwnerPresenter_MembersInjector(Provider<Resources> resourcesProvider,
                                                    Provider<AnalyticsTracker2> analyticsTrackerProvider) {
        this.resourcesProvider = resourcesProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public final void injectMembers(Object instance) {
        // A wrong type fails here with ClassCastException, before the null check runs.
        CommentNonOwnerPresenter presenter = (CommentNonOwnerPresenter) instance;
        Objects.requireNonNull(presenter, "Cannot inject members into a null reference");
        ActivityInjector.injectResources(presenter, resourcesProvider);
        ActivityInjector.injectAnalyticsTracker(presenter, analyticsTrackerProvider);
    }
}
