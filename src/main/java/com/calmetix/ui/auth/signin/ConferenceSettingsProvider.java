/*
 * Supplies ConferenceSettings from AppComponent. The sign-in graph hands this one provider to both
 * the presenter factory and the activity injector.
 */
package com.calmetix.ui.auth.signin;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.ConferenceSettings;
import javax.inject.Provider;

public final class ConferenceSettingsProvider implements Provider {
    public final AppComponent appComponent;

    public ConferenceSettingsProvider(SignInComponent.Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override
    public final Object get() {
        ConferenceSettings conferenceSettings = this.appComponent.getConferenceSettings();
        // A null from the component ends in NullPointerException here.
        Objects.requireNonNull(conferenceSettings, "Cannot return null from a non-@Nullable component method");
        return conferenceSettings;
    }
}
