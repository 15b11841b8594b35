/*
 * Exposes the AppComponent's analytics reporter, an AnalyticsTracker2, as a Provider. Each get
 * call queries the component again.
 */
package com.calmetix.ui.auth.signin;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker2;
import javax.inject.Provider;

public final class AnalyticsReporterProvider implements Provider {
    public final AppComponent appComponent;

    public AnalyticsReporterProvider(SignInComponent.Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override
    public final Object get() {
        AnalyticsTracker2 analyticsReporter = this.appComponent.getAnalyticsReporter();
        // A null from the component fails here with NullPointerException, so it never reaches an
        // injected consumer.
        Objects.requireNonNull(analyticsReporter, "Cannot return null from a non-@Nullable component method");
        return analyticsReporter;
    }
}
