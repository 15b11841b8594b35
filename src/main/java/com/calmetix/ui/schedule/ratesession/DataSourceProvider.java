/*
 * Supplies the Tracker from the app-wide component's getRetrofitHelper to the presenter factory in
 * RateSessionComponent; each get call asks the component again and throws NullPointerException on
 * a null result.
 */
package com.calmetix.ui.schedule.ratesession;

import app.di.factory.AppComponent;

import java.util.Objects;

import javax.inject.Provider;

import errors.Tracker;

public final class DataSourceProvider implements Provider {
    public final AppComponent component;

    public DataSourceProvider(RateSessionComponent.Builder builder) {
        this.component = builder.appComponent;
    }

    @Override
    public final Object get() {
        Tracker tracker = component.getRetrofitHelper();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        return tracker;
    }
}
