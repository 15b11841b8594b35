/*
 * Supplies the single post component with the FcmMessageParser returned by the app component's
 * getSyncTracker. The component is captured from the builder at construction, and get() throws a
 * NullPointerException instead of passing null along.
 */
package com.calmetix.ui.home.singlepost;

import com.calmetix.ui.home.singlepost.SinglePostComponent;

import app.di.factory.AppComponent;

import app.notification.FcmMessageParser;

public final class ServiceProvider implements javax.inject.Provider {
    public final AppComponent component;

    public ServiceProvider(SinglePostComponent.Builder builder) {
        this.component = builder.component;
    }

    @Override
    public Object get() {
        FcmMessageParser parser = component.getSyncTracker();

        if (parser == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            return parser;
        }
    }
}
