/*
 * Supplies the AnalyticsTracker2 that the AppComponent returns from getCommentRepository, fetching
 * it anew on each get. A null result throws NullPointerException with a fixed message.
 */
package com.calmetix.ui.hashtag;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker2;

import javax.inject.Provider;

public final class SettingsProvider implements Provider<AnalyticsTracker2> {
    public final AppComponent component;

    public SettingsProvider(HashTagComponent.Builder builder) {
        this.component = builder.appComponent;
    }

    @Override
    public final AnalyticsTracker2 get() {
        AnalyticsTracker2 tracker = component.getCommentRepository();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        return tracker;
    }
}
