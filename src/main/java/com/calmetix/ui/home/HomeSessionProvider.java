/*
 * Supplies the object returned by AppComponent.getRetrofitHelper() as a Provider; get() throws
 * NullPointerException with a message when that call returns null.
 */
package com.calmetix.ui.home;

import app.di.factory.AppComponent;
import javax.inject.Provider;

import java.util.Objects;

public final class HomeSessionProvider implements Provider {
    public final AppComponent sessionDependency;

    public HomeSessionProvider(HomeComponent.HomeComponentBuilder builder) {
        this.sessionDependency = builder.appComponent;
    }

    @Override
    public final Object get() {
        return Objects.requireNonNull(this.sessionDependency.getRetrofitHelper(), "Cannot return null from a non-@Nullable component method");
    }
}
