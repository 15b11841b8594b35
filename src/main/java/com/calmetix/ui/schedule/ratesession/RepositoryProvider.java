/*
 * Supplies the ConferenceSettings returned by the app-wide component's getEventRepository to the
 * activity injector in RateSessionComponent; every get call asks the component again and throws
 * NullPointerException on null.
 */
package com.calmetix.ui.schedule.ratesession;

import app.di.factory.AppComponent;

import java.util.Objects;

import javax.inject.Provider;

import app.features.ConferenceSettings;

public final class RepositoryProvider implements Provider {
    public final AppComponent component;

    public RepositoryProvider(RateSessionComponent.Builder builder) {
        this.component = builder.appComponent;
    }

    @Override
    public final Object get() {
        ConferenceSettings conferenceSettings = component.getEventRepository();
        Objects.requireNonNull(conferenceSettings, "Cannot return null from a non-@Nullable component method");
        return conferenceSettings;
    }
}
