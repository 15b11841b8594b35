/*
 * Sets a comment presenter's resources and requestScheduler fields, calling get once on each of
 * the two providers per injectMembers call.
 */
package app.comment;

import android.content.res.Resources;

import java.util.Objects;

import app.features.AnalyticsTracker2;

public final class CommentPresenterMembersInjector {
    public final javax.inject.Provider<Resources> resourcesProvider;
    /**
     * Supplies the analytics tracker that ends up in the presenter's requestScheduler field.
     */
    public final javax.inject.Provider<AnalyticsTracker2> attachmentProvider;

    public CommentPresenterMembersInjector(javax.inject.Provider<Resources> resourceProvider, javax.inject.Provider<AnalyticsTracker2> analyticsTrackerProvider) {
        this.resourcesProvider = resourceProvider;
        this.attachmentProvider = analyticsTrackerProvider;
    }

    public final void injectMembers(Object object) {
        CommentPresenter commentPresenter = (CommentPresenter) object;
        // A null argument throws NullPointerException with this message before either provider is
        // asked.
        Objects.requireNonNull(commentPresenter, "Cannot inject members into a null reference");
        commentPresenter.resources = resourcesProvider.get();
        commentPresenter.requestScheduler = attachmentProvider.get();
    }
}
