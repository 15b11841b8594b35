/*
 * Forwards each get call to AppComponent.getAuthSession, so the sign-in graph can reach the app's
 * AuthSession.
 */
package com.calmetix.ui.auth.signin;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.AuthSession;
import javax.inject.Provider;

public final class AuthSessionProvider implements Provider {
    public final AppComponent appComponent;

    public AuthSessionProvider(SignInComponent.Builder builder) {
        // The component is captured at construction, so later edits to the builder do not reach
        // this provider.
        this.appComponent = builder.appComponent;
    }

    @Override
    public final Object get() {
        AuthSession authSession = this.appComponent.getAuthSession();
        Objects.requireNonNull(authSession, "Cannot return null from a non-@Nullable component method");
        return authSession;
    }
}
