/*
 * Returns component.getImageLoader() and throws NullPointerException with the message when it is
 * null; the component is captured from the builder at construction.
 */
package com.calmetix.ui.attendees.attendeespage;

import java.util.Objects;

import app.di.factory.AppComponent;

import javax.inject.Provider;

public final class UiRouterFactory implements Provider {
    public final AppComponent component;

    public UiRouterFactory(AttendeesPageComponent.Builder builder) {
        component = builder.appComponent;
    }

    @Override
    public final Object get() {
        return Objects.requireNonNull(component.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }
}
