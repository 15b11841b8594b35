/*
 * Supplies the AnalyticsTracker2 from the app-wide component's getCommentRepository to the
 * presenter injector in RateSessionComponent; each get call queries the component again and throws
 * NullPointerException on null.
 */
package com.calmetix.ui.schedule.ratesession;

import app.di.factory.AppComponent;

import java.util.Objects;

import javax.inject.Provider;

import app.features.AnalyticsTracker2;

public final class SettingsProvider implements Provider {
    public final AppComponent component;

    public SettingsProvider(RateSessionComponent.Builder builder) {
        this.component = builder.appComponent;
    }

    @Override
    public final Object get() {
        AnalyticsTracker2 analyticsTracker = component.getCommentRepository();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        return analyticsTracker;
    }
}
