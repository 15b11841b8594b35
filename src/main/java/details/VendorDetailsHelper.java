package details;

import java.util.Objects;

import javax.inject.Provider;

import injection.ActivityInjector;

/**
 * Fills the Resources and the screen tracker of the vendor detail presenter, the fields every
 * Presenter declares.
 */
public final class VendorDetailsHelper {

    public final Provider resourcesProvider;
    public final Provider analyticsTrackerProvider;

    public VendorDetailsHelper(Provider resourcesProvider, Provider analyticsTrackerProvider) {
        this.resourcesProvider = resourcesProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public final void inject(VendorDetailsPresenter presenter) {
        Objects.requireNonNull(presenter, "Cannot inject members into a null reference");
        ActivityInjector.injectResources(presenter, resourcesProvider);
        ActivityInjector.injectAnalyticsTracker(presenter, analyticsTrackerProvider);
    }
}
