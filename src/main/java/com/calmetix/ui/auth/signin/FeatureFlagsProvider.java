/*
 * Lets the sign-in presenter factory obtain FeatureFlags by forwarding every get call to the
 * app-wide component.
 */
package com.calmetix.ui.auth.signin;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.FeatureFlags;
import javax.inject.Provider;

public final class FeatureFlagsProvider implements Provider {
    public final AppComponent appComponent;

    public FeatureFlagsProvider(SignInComponent.Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override
    public final Object get() {
        FeatureFlags featureFlags = this.appComponent.getFeatureFlags();
        // Any null returned by the component becomes a NullPointerException here.
        Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
        return featureFlags;
    }
}
