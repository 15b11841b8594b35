package calmetix.presenters.awards;

import android.content.res.Resources;

import app.features.AnalyticsTracker;
import app.inject.DependencyProvider;
import app.presenters.ActivityInjector;

import java.util.Objects;

/**
 * Fills the resources and analytics fields of a ChoiceAwardPresenter.
 */
public final class ChoiceAwardPresenterMembersInjector {
    public final DependencyProvider<AnalyticsTracker> prefsProvider;
    public final DependencyProvider<Resources> resourcesProvider;

    /**
     * The analytics provider is stored in the field named prefsProvider.
     */
    public ChoiceAwardPresenterMembersInjector(DependencyProvider<Resources> resourcesProvider, DependencyProvider<AnalyticsTracker> analyticsProvider) {
        this.resourcesProvider = resourcesProvider;
        this.prefsProvider = analyticsProvider;
    }

    public final void injectMembers(Object instance) {
        ChoiceAwardPresenter choiceAwardPresenter = (ChoiceAwardPresenter) instance;
        // A null instance fails here before any field is set.
        Objects.requireNonNull(choiceAwardPresenter, "Cannot inject members into a null reference");
        ActivityInjector.injectResources(choiceAwardPresenter, this.resourcesProvider);
        ActivityInjector.injectAnalytics(choiceAwardPresenter, this.prefsProvider);
    }
}
