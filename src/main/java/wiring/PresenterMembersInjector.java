package wiring;

import android.content.res.Resources;
import app.features.AnalyticsTracker2;
import app.mvp.Presenter;
import injection.ActivityInjector;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Fills the Resources and the screen tracker of the single post screen's presenter, the fields
 * every Presenter declares.
 */
public final class PresenterMembersInjector {
    public final Provider<Resources> resourcesProvider;
    public final Provider<AnalyticsTracker2> analyticsTrackerProvider;

    public PresenterMembersInjector(Provider<Resources> resourcesProvider, Provider<AnalyticsTracker2> analyticsTrackerProvider) {
        this.resourcesProvider = resourcesProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public final void injectMembers(Object instance) {
        Presenter presenter = (Presenter) instance;
        Objects.requireNonNull(presenter, "Cannot inject members into a null reference");
        ActivityInjector.injectResources(presenter, resourcesProvider);
        ActivityInjector.injectAnalyticsTracker(presenter, analyticsTrackerProvider);
    }
}
