/*
 * Supplies the app-wide ActivityNavigator to the sign-in graph. It asks AppComponent again on
 * every get call and keeps no cached copy.
 */
package com.calmetix.ui.auth.signin;

import java.util.Objects;

import app.di.factory.AppComponent;
import com.calmetix.ui.util.ActivityNavigator;
import javax.inject.Provider;

public final class ActivityNavigatorProvider implements Provider {
    public final AppComponent appComponent;

    public ActivityNavigatorProvider(SignInComponent.Builder builder) {
        // The component is read once here, so builder.appComponent must be set before this
        // constructor runs.
        this.appComponent = builder.appComponent;
    }

    @Override
    public final Object get() {
        ActivityNavigator navigator = this.appComponent.getActivityNavigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }
}
