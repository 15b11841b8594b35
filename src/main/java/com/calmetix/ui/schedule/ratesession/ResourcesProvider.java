/*
 * Hands the Android Resources from the app-wide component to the presenter injector in
 * RateSessionComponent; get asks the component on every call and throws NullPointerException on a
 * null result.
 */
package com.calmetix.ui.schedule.ratesession;

import android.content.res.Resources;

import app.di.factory.AppComponent;

import java.util.Objects;

import javax.inject.Provider;

public final class ResourcesProvider implements Provider {
    public final AppComponent component;

    public ResourcesProvider(RateSessionComponent.Builder builder) {
        this.component = builder.appComponent;
    }

    @Override
    public final Object get() {
        Resources resources = component.getResources();
        Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable component method");
        return resources;
    }
}
