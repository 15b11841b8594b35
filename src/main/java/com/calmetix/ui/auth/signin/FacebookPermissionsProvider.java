/*
 * Bridges AppComponent.getFacebookPermissions into the sign-in graph as a Provider, querying the
 * component again on each get call.
 */
package com.calmetix.ui.auth.signin;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.FacebookPermissions;
import javax.inject.Provider;

public final class FacebookPermissionsProvider implements Provider {
    public final AppComponent appComponent;

    public FacebookPermissionsProvider(SignInComponent.Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override
    public final Object get() {
        FacebookPermissions facebookPermissions = this.appComponent.getFacebookPermissions();
        // Rejects a null result at once with NullPointerException, so injection never receives
        // null.
        Objects.requireNonNull(facebookPermissions, "Cannot return null from a non-@Nullable component method");
        return facebookPermissions;
    }
}
