/*
 * Exposes getToolbarDelegate() of the builder's app component as a javax.inject.Provider; the
 * notes component gives it to the activity members injector.
 */
package com.calmetix.ui.schedule.notes;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class ToolbarDelegateProvider implements javax.inject.Provider {
    public final AppComponent component;

    public ToolbarDelegateProvider(ScheduleDetailNotesComponent.Builder builder) {
        // Copied once, so builder.component must already be set.
        this.component = builder.component;
    }

    @Override
    public final Object get() {
        return Objects.requireNonNull(
                component.getToolbarDelegate(), "Cannot return null from a non-@Nullable component method");
    }
}
