/*
 * Hands the delete-reason component a Tracker taken from the parent AppComponent, fetched afresh
 * on every get call.
 */
package com.calmetix.ui.dialog.deletepostreason;

import java.util.Objects;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import errors.Tracker;

public final class CacheProvider implements Provider<Tracker> {
    public final AppComponent component;

    public CacheProvider(DeletePostReasonComponent.Builder builder) {
        this.component = builder.parentComponent;
    }


    @Override
    public final Tracker get() {
        // A null from getRetrofitHelper throws a NullPointerException here rather than reaching
        // the presenter.
        return Objects.requireNonNull(component.getRetrofitHelper(), "Cannot return null from a non-@Nullable component method");
    }
}
