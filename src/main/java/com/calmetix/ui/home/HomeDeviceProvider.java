/*
 * Supplies the object returned by AppComponent.getTagRepository() as a Provider; get() throws
 * NullPointerException with a message when that call returns null.
 */
package com.calmetix.ui.home;

import app.di.factory.AppComponent;
import javax.inject.Provider;

import java.util.Objects;

public final class HomeDeviceProvider implements Provider {
    public final AppComponent deviceDependency;

    public HomeDeviceProvider(HomeComponent.HomeComponentBuilder builder) {
        this.deviceDependency = builder.appComponent;
    }

    @Override
    public final Object get() {
        return Objects.requireNonNull(this.deviceDependency.getTagRepository(), "Cannot return null from a non-@Nullable component method");
    }
}
