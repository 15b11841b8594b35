/*
 * Supplies the object returned by AppComponent.getAccountRepository() as a Provider; get() throws
 * NullPointerException with a message when that call returns null.
 */
package com.calmetix.ui.home;

import app.di.factory.AppComponent;
import javax.inject.Provider;

import java.util.Objects;

public final class HomeConfigProvider implements Provider {
    public final AppComponent configDependency;

    public HomeConfigProvider(HomeComponent.HomeComponentBuilder builder) {
        this.configDependency = builder.appComponent;
    }

    @Override
    public final Object get() {
        return Objects.requireNonNull(this.configDependency.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
    }
}
