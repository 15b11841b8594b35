/*
 * Exposes getCommentRepository() of the builder's app component as a javax.inject.Provider,
 * feeding the presenter injector in ScheduleDetailComponent.
 */
package com.calmetix.ui.schedule.detail;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class SessionProvider implements javax.inject.Provider {
    public final AppComponent component;

    public SessionProvider(ScheduleDetailComponent.Builder builder) {
        this.component = builder.component;
    }

    @Override
    public final Object get() {
        // A null from the component throws NullPointerException here instead of being injected.
        return Objects.requireNonNull(
                component.getCommentRepository(), "Cannot return null from a non-@Nullable component method");
    }
}
