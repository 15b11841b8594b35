/*
 * Sets a ChoiceAwardPresenter's resources and analytics from two providers through
 * ActivityInjector helpers, failing with a message if the instance is null.
 */
package calmetix.presenters.awards;

import android.content.res.Resources;

import app.features.AnalyticsTracker2;
import javax.inject.Provider;
import injection.ActivityInjector;

import java.util.Objects;

public final class ChoiceAwardPresenterMembersInjector {
    /**
     * Holds the AnalyticsTracker2 provider from the constructor's second argument, which
     * injectAnalytics receives.
     */
    public final Provider<AnalyticsTracker2> prefsProvider;
    public final Provider<Resources> resourcesProvider;

    public ChoiceAwardPresenterMembersInjector(Provider<Resources> resourcesProvider, Provider<AnalyticsTracker2> analyticsProvider) {
        this.resourcesProvider = resourcesProvider;
        this.prefsProvider = analyticsProvider;
    }

    public final void injectMembers(Object instance) {
        ChoiceAwardPresenter choiceAwardPresenter = (ChoiceAwardPresenter) instance;
        Objects.requireNonNull(choiceAwardPresenter, "Cannot inject members into a null reference");
        ActivityInjector.injectResources(choiceAwardPresenter, this.resourcesProvider);
        ActivityInjector.injectAnalytics(choiceAwardPresenter, this.prefsProvider);
    }
}
