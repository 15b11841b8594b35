/*
 * Wraps AppComponent.getAnalyticsTracker as a Provider for the sign-in graph, which passes it to
 * the presenter factory.
 */
package com.calmetix.ui.auth.signin;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker;
import javax.inject.Provider;

public final class AnalyticsTrackerProvider implements Provider {
    public final AppComponent appComponent;

    public AnalyticsTrackerProvider(SignInComponent.Builder builder) {
        // Only the component reference is kept here; the tracker itself is looked up lazily in
        // get.
        this.appComponent = builder.appComponent;
    }

    @Override
    public final Object get() {
        AnalyticsTracker analyticsTracker = this.appComponent.getAnalyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        return analyticsTracker;
    }
}
