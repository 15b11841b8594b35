/*
 * Supplies the ToolbarDelegate from AppComponent to the sign-in graph, which passes it only to the
 * activity injector. Each get call queries the component again.
 */
package com.calmetix.ui.auth.signin;

import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

import app.di.factory.AppComponent;
import javax.inject.Provider;

public final class ToolbarDelegateProvider implements Provider {
    public final AppComponent appComponent;

    public ToolbarDelegateProvider(SignInComponent.Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override
    public final Object get() {
        ToolbarDelegate delegate = this.appComponent.getToolbarDelegate();
        // A null delegate throws NullPointerException here.
        Objects.requireNonNull(delegate, "Cannot return null from a non-@Nullable component method");
        return delegate;
    }
}
