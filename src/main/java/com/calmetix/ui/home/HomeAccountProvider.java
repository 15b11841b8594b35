/*
 * Supplies the service returned by AppComponent.getAuthService() to the home graph as a Provider;
 * get() throws NullPointerException with a message when that call returns null.
 */
package com.calmetix.ui.home;

import app.di.factory.AppComponent;
import javax.inject.Provider;

import java.util.Objects;

public final class HomeAccountProvider implements Provider {
    public final AppComponent accountDependency;

    public HomeAccountProvider(HomeComponent.HomeComponentBuilder builder) {
        this.accountDependency = builder.appComponent;
    }

    @Override
    public final Object get() {
        return Objects.requireNonNull(this.accountDependency.getAuthService(), "Cannot return null from a non-@Nullable component method");
    }
}
