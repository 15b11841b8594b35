/*
 * Supplies Android Resources for the presenter's members injector, read from the parent
 * AppComponent on each get call.
 */
package com.calmetix.ui.dialog.deletepostreason;

import android.content.res.Resources;

import java.util.Objects;

import app.di.factory.AppComponent;

import javax.inject.Provider;

public final class ResourcesProvider implements Provider<Resources> {
    public final AppComponent component;

    public ResourcesProvider(DeletePostReasonComponent.Builder builder) {
        this.component = builder.parentComponent;
    }


    @Override
    public final Resources get() {
        // A null from getResources throws NullPointerException here.
        return Objects.requireNonNull(component.getResources(), "Cannot return null from a non-@Nullable component method");
    }
}
