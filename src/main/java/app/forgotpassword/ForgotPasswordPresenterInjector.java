/*
 * Member injector for ForgotPasswordPresenter: injectMembers sets the presenter's resources and
 * analytics tracker from the two providers through ActivityInjector. The presenter reads these
 * resources for its strings, and they are not passed to its constructor.
 */
package app.forgotpassword;

import android.content.res.Resources;

import java.util.Objects;

import javax.inject.Provider;
import app.features.AnalyticsTracker2;
import injection.ActivityInjector;

public final class ForgotPasswordPresenterInjector {

    public final Provider<Resources> resourcesProvider;
    public final Provider<AnalyticsTracker2> navigatorProvider;

    public ForgotPasswordPresenterInjector(Provider<Resources> resourcesProvider, Provider<AnalyticsTracker2> navigatorProvider) {
        this.resourcesProvider = resourcesProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public void injectMembers(Object instance) {
        ForgotPasswordPresenter presenter = (ForgotPasswordPresenter) instance;
        // Because the cast comes first, a wrong type fails with ClassCastException and a null
        // fails here with NullPointerException.
        Objects.requireNonNull(presenter, "Cannot inject members into a null reference");
        ActivityInjector.injectResources(presenter, resourcesProvider);
        ActivityInjector.injectAnalyticsTracker(presenter, navigatorProvider);
    }

}
