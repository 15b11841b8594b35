/*
 * Provider that builds a new RateAppPresenter on every get, asking the navigator and user-session
 * providers for values each time.
 */
package rateapp;

import app.features.UserSession;
import app.support2.AppUtils;

import com.calmetix.ui.util.ActivityNavigator;

import javax.inject.Provider;

import java.util.Objects;

public final class RateAppPresenterFactory implements Provider {
    public final AppUtils appUtils;
    public final Provider<ActivityNavigator> activityNavigatorProvider;
    public final Provider<UserSession> userSessionProvider;

    public RateAppPresenterFactory(AppUtils appUtils, Provider<ActivityNavigator> provider, Provider<UserSession> provider2) {
        this.appUtils = appUtils;
        this.activityNavigatorProvider = provider;
        this.userSessionProvider = provider2;
    }

    @Override
    public final Object get() {
        AppUtils appUtils = this.appUtils;
        ActivityNavigator activityNavigator = this.activityNavigatorProvider.get();
        UserSession userSession = this.userSessionProvider.get();
        // Throws NullPointerException if appUtils is null, after both providers have already been
        // called. appUtils is not passed to the presenter, and every successful call also writes
        // the review-prompt date.
        Objects.requireNonNull(appUtils);
        return new RateAppPresenter(activityNavigator, userSession);
    }
}
