/*
 * Supplies the ToolbarDelegate from the app-wide component to the activity injector in
 * RateSessionComponent. The component reference is copied from the Builder at construction, and
 * get queries it again on every call, throwing NullPointerException on null.
 */
package com.calmetix.ui.schedule.ratesession;

import com.calmetix.ui.util.delegate.ToolbarDelegate;

import app.di.factory.AppComponent;

import java.util.Objects;

import javax.inject.Provider;

public final class ToolbarDelegateProvider implements Provider {
    public final AppComponent component;

    public ToolbarDelegateProvider(RateSessionComponent.Builder builder) {
        this.component = builder.appComponent;
    }

    @Override
    public final Object get() {
        ToolbarDelegate toolbarDelegate = component.getToolbarDelegate();
        Objects.requireNonNull(toolbarDelegate, "Cannot return null from a non-@Nullable component method");
        return toolbarDelegate;
    }
}
