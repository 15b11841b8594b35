/*
 * Supplies a FeedRepository, which the presenter factory takes, by calling the parent
 * AppComponent's getAuthService on each get.
 */
package com.calmetix.ui.dialog.deletepostreason;

import java.util.Objects;

import app.di.factory.AppComponent;

import app.features.FeedRepository;

import javax.inject.Provider;

public final class FeedRepositoryProvider implements Provider<FeedRepository> {
    public final AppComponent component;

    public FeedRepositoryProvider(DeletePostReasonComponent.Builder builder) {
        this.component = builder.parentComponent;
    }


    @Override
    public final FeedRepository get() {
        // A null result throws a NullPointerException with the component-method message instead of
        // being passed on.
        return Objects.requireNonNull(component.getAuthService(), "Cannot return null from a non-@Nullable component method");
    }
}
