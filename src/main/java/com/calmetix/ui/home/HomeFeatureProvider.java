/*
 * Supplies the object returned by AppComponent.getCacheStore() as a Provider; get() throws
 * NullPointerException with a message when that call returns null.
 */
package com.calmetix.ui.home;

import app.di.factory.AppComponent;
import javax.inject.Provider;

import java.util.Objects;

public final class HomeFeatureProvider implements Provider {
    public final AppComponent featureDependency;

    public HomeFeatureProvider(HomeComponent.HomeComponentBuilder builder) {
        this.featureDependency = builder.appComponent;
    }

    @Override
    public final Object get() {
        return Objects.requireNonNull(this.featureDependency.getCacheStore(), "Cannot return null from a non-@Nullable component method");
    }
}
