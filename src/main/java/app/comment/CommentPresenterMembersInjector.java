package app.comment;

import android.content.res.Resources;

import java.util.Objects;

import app.features.AnalyticsTracker2;
import mf.i;

/**
 * Sets resources and analytics tracker providers on a CommentPresenter.
 */
public final class CommentPresenterMembersInjector {
    public final af.a_2<Resources> resourcesProvider;
    public final af.a_2<AnalyticsTracker2> attachmentProvider;

    public CommentPresenterMembersInjector(af.a_2<Resources> resourceProvider, af.a_2<AnalyticsTracker2> analyticsTrackerProvider) {
        this.resourcesProvider = resourceProvider;
        this.attachmentProvider = analyticsTrackerProvider;
    }

    /**
     * Resources go in first, then the tracker.
     */
    public final void injectMembers(Object object) {
        CommentPresenter commentPresenter = (CommentPresenter) object;
        Objects.requireNonNull(commentPresenter, "Cannot inject members into a null reference");
        i.y(commentPresenter, resourcesProvider);
        i.z(commentPresenter, attachmentProvider);
    }
}
