package presenter;

import android.content.res.Resources;

import app.features.AnalyticsTracker2;
import app.submitquilt.SubmitQuiltPresenter;

import injection.ActivityInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Fills the quilt submission presenter's Resources and screen tracker, the fields every Presenter
 * declares.
 */
public final class SubmitQuiltViewModel {

    public final Provider<Resources> resourcesProvider;
    public final Provider<AnalyticsTracker2> trackerProvider;

    public SubmitQuiltViewModel(Provider resourcesProvider, Provider trackerProvider) {
        this.resourcesProvider = resourcesProvider;
        this.trackerProvider = trackerProvider;
    }

    public final void inject(SubmitQuiltPresenter presenter) {
        Objects.requireNonNull(presenter, "Cannot inject members into a null reference");
        ActivityInjector.injectResources(presenter, resourcesProvider);
        ActivityInjector.injectAnalyticsTracker(presenter, trackerProvider);
    }
}
