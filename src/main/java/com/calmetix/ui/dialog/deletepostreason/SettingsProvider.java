/*
 * Supplies an AnalyticsTracker2 to the presenter's members injector by calling the parent
 * AppComponent's getCommentRepository on each get.
 */
package com.calmetix.ui.dialog.deletepostreason;

import java.util.Objects;

import app.di.factory.AppComponent;

import app.features.AnalyticsTracker2;

import javax.inject.Provider;

public final class SettingsProvider implements Provider<AnalyticsTracker2> {
    public final AppComponent component;

    public SettingsProvider(DeletePostReasonComponent.Builder builder) {
        this.component = builder.parentComponent;
    }


    @Override
    public final AnalyticsTracker2 get() {
        // No caching: each get repeats the call, and a null result throws NullPointerException.
        return Objects.requireNonNull(component.getCommentRepository(), "Cannot return null from a non-@Nullable component method");
    }
}
