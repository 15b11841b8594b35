/*
 * Supplies the ScheduleRepository returned by the app-wide component's getDateFormatter to the
 * presenter factory in RateSessionComponent; every get call queries the component again and throws
 * NullPointerException if it returns null.
 */
package com.calmetix.ui.schedule.ratesession;

import app.di.factory.AppComponent;

import java.util.Objects;

import javax.inject.Provider;

import app.features.ScheduleRepository;

public final class EventProvider implements Provider {
    public final AppComponent component;

    public EventProvider(RateSessionComponent.Builder builder) {
        this.component = builder.appComponent;
    }

    @Override
    public final Object get() {
        ScheduleRepository scheduleRepository = component.getDateFormatter();
        Objects.requireNonNull(scheduleRepository, "Cannot return null from a non-@Nullable component method");
        return scheduleRepository;
    }
}
