/*
 * Exposes getResources() of the builder's app component as a javax.inject.Provider, used by the
 * presenter injector in ScheduleDetailComponent.
 */
package com.calmetix.ui.schedule.detail;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class ResourcesProvider implements javax.inject.Provider {
    public final AppComponent component;

    public ResourcesProvider(ScheduleDetailComponent.Builder builder) {
        // The component is copied once, so builder.component must already be set; later builder
        // changes are not seen.
        this.component = builder.component;
    }

    @Override
    public final Object get() {
        return Objects.requireNonNull(
                component.getResources(), "Cannot return null from a non-@Nullable component method");
    }
}
