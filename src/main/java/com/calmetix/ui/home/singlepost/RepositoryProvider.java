/*
 * Supplies the single post component with the CollectionsRepository returned by the app
 * component's getWebSocketClient. The component is captured from the builder when the provider is
 * built, and get() fails with a NullPointerException instead of returning null.
 */
package com.calmetix.ui.home.singlepost;

import com.calmetix.ui.home.singlepost.SinglePostComponent;

import app.data.CollectionsRepository;

import app.di.factory.AppComponent;

public final class RepositoryProvider implements javax.inject.Provider {
    public final AppComponent component;

    public RepositoryProvider(SinglePostComponent.Builder builder) {
        this.component = builder.component;
    }

    @Override
    public Object get() {
        CollectionsRepository repository = component.getWebSocketClient();

        if (repository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            return repository;
        }
    }
}
