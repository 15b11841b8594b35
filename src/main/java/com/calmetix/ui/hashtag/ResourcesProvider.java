/*
 * Supplies the Resources returned by the AppComponent's getResources, asking again on every get. A
 * null result throws NullPointerException with a fixed message.
 */
package com.calmetix.ui.hashtag;

import android.content.res.Resources;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import java.util.Objects;

public final class ResourcesProvider implements Provider<Resources> {
    public final AppComponent component;

    public ResourcesProvider(HashTagComponent.Builder builder) {
        this.component = builder.appComponent;
    }

    @Override
    public final Resources get() {
        Resources resources = component.getResources();
        Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable component method");
        return resources;
    }
}
