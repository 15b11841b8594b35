/*
 * Supplies the object returned by AppComponent.getResources() as a Provider; get() throws
 * NullPointerException with a message when that call returns null.
 */
package com.calmetix.ui.home;

import app.di.factory.AppComponent;
import javax.inject.Provider;

import java.util.Objects;

public final class HomeResourcesProvider implements Provider {
    public final AppComponent resourcesDependency;

    public HomeResourcesProvider(HomeComponent.HomeComponentBuilder builder) {
        this.resourcesDependency = builder.appComponent;
    }

    @Override
    public final Object get() {
        return Objects.requireNonNull(this.resourcesDependency.getResources(), "Cannot return null from a non-@Nullable component method");
    }
}
