/*
 * Gives the sign-in presenter factory its AuthAnalytics by forwarding each get call to the
 * app-wide component.
 */
package com.calmetix.ui.auth.signin;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.AuthAnalytics;
import javax.inject.Provider;

public final class AuthAnalyticsProvider implements Provider {
    public final AppComponent appComponent;

    public AuthAnalyticsProvider(SignInComponent.Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override
    public final Object get() {
        AuthAnalytics authAnalytics = this.appComponent.getAuthAnalytics();
        // Throws NullPointerException with this message if the component yields null.
        Objects.requireNonNull(authAnalytics, "Cannot return null from a non-@Nullable component method");
        return authAnalytics;
    }
}
