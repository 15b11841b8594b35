/*
 * Supplies ConferenceSettings to the delete-reason presenter factory, reading it from the parent
 * AppComponent's getEventRepository on each get call.
 */
package com.calmetix.ui.dialog.deletepostreason;

import java.util.Objects;

import app.di.factory.AppComponent;

import app.features.ConferenceSettings;

import javax.inject.Provider;

public final class ConfigProvider implements Provider<ConferenceSettings> {
    public final AppComponent component;

    public ConfigProvider(DeletePostReasonComponent.Builder builder) {
        // The parent reference is copied at construction, so setting builder.parentComponent later
        // has no effect here.
        this.component = builder.parentComponent;
    }


    @Override
    public final ConferenceSettings get() {
        return Objects.requireNonNull(component.getEventRepository(), "Cannot return null from a non-@Nullable component method");
    }
}
