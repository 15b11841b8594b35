/*
 * Exposes getDateFormatter() of the builder's app component as a javax.inject.Provider;
 * ScheduleDetailNotesComponent passes it to NotesPresenterFactory.
 */
package com.calmetix.ui.schedule.notes;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class EventRepositoryProvider implements javax.inject.Provider {
    public final AppComponent component;

    public EventRepositoryProvider(ScheduleDetailNotesComponent.Builder builder) {
        this.component = builder.component;
    }

    @Override
    public final Object get() {
        // Asked again on every call; a null result throws NullPointerException with this message.
        return Objects.requireNonNull(
                component.getDateFormatter(), "Cannot return null from a non-@Nullable component method");
    }
}
