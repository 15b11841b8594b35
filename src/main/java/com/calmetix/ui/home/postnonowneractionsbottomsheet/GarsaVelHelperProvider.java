/*
 * Supplies the ConferenceSettings returned by the parent component's getEventRepository to the
 * presenter factory. The builder's appComponent is copied once, so it must be set before this
 * provider is made.
 */
package com.calmetix.ui.home.postnonowneractionsbottomsheet;

import app.di.factory.AppComponent;
import app.features.ConferenceSettings;
import javax.inject.Provider;

import java.util.Objects;

public final class GarsaVelHelperProvider implements Provider {
    public final AppComponent appComponent;

    public GarsaVelHelperProvider(
            GarsaVelActionsComponent.Builder builder) {
        appComponent = builder.appComponent;
    }

    @Override
    public final Object get() {
        ConferenceSettings settings = this.appComponent.getEventRepository();
        // A null from the component throws here instead of reaching the presenter.
        Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }
}
