/*
 * Supplies the ConferenceSettings that the AppComponent returns from getEventRepository, fetching
 * it again on every get. A null result throws NullPointerException with a fixed message.
 */
package com.calmetix.ui.hashtag;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.ConferenceSettings;

import javax.inject.Provider;

public final class RepositoryProvider implements Provider<ConferenceSettings> {
    public final AppComponent component;

    public RepositoryProvider(HashTagComponent.Builder builder) {
        this.component = builder.appComponent;
    }

    @Override
    public final ConferenceSettings get() {
        ConferenceSettings settings = component.getEventRepository();
        Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }
}
