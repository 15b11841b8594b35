/*
 * Hands the Tracker type from the errors package, taken from AppComponent, to the presenter
 * factory, querying the component on each get call.
 */
package com.calmetix.ui.auth.signin;

import java.util.Objects;

import app.di.factory.AppComponent;
import javax.inject.Provider;
import errors.Tracker;

public final class TrackerProvider implements Provider {
    public final AppComponent appComponent;

    public TrackerProvider(SignInComponent.Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override
    public final Object get() {
        Tracker tracker = this.appComponent.getTracker();
        // A null from the component fails here with NullPointerException.
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        return tracker;
    }
}
