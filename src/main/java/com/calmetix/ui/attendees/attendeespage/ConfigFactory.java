/*
 * Returns component.getCommentRepository() and throws NullPointerException with the given message
 * when it is null; appComponent is read from the builder once, at construction.
 */
package com.calmetix.ui.attendees.attendeespage;

import java.util.Objects;

import app.di.factory.AppComponent;

import javax.inject.Provider;

public final class ConfigFactory implements Provider {
    public final AppComponent component;

    public ConfigFactory(AttendeesPageComponent.Builder builder) {
        component = builder.appComponent;
    }

    @Override
    public final Object get() {
        return Objects.requireNonNull(component.getCommentRepository(), "Cannot return null from a non-@Nullable component method");
    }
}
