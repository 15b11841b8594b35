/*
 * Supplies the object returned by AppComponent.getEventRepository() as a Provider; get() throws
 * NullPointerException with a message when that call returns null.
 */
package com.calmetix.ui.home;

import app.di.factory.AppComponent;
import javax.inject.Provider;

import java.util.Objects;

public final class HomeProfileProvider implements Provider {
    public final AppComponent profileDependency;

    public HomeProfileProvider(HomeComponent.HomeComponentBuilder builder) {
        this.profileDependency = builder.appComponent;
    }

    @Override
    public final Object get() {
        return Objects.requireNonNull(this.profileDependency.getEventRepository(), "Cannot return null from a non-@Nullable component method");
    }
}
