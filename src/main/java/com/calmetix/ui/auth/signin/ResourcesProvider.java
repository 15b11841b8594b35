/*
 * Supplies Android Resources from AppComponent to the sign-in graph, where it feeds the presenter
 * injector.
 */
package com.calmetix.ui.auth.signin;

import android.content.res.Resources;

import java.util.Objects;

import app.di.factory.AppComponent;
import javax.inject.Provider;

public final class ResourcesProvider implements Provider {
    public final AppComponent appComponent;

    public ResourcesProvider(SignInComponent.Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override
    public final Object get() {
        Resources resources = this.appComponent.getResources();
        // A null Resources from the component throws NullPointerException here.
        Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable component method");
        return resources;
    }
}
