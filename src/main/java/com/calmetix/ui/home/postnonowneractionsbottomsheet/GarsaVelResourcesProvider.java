/*
 * Supplies the application Resources from the parent component on each get;
 * GarsaVelActionsComponent gives it to the presenter's members injector. The builder is read only
 * in the constructor.
 */
package com.calmetix.ui.home.postnonowneractionsbottomsheet;

import android.content.res.Resources;

import app.di.factory.AppComponent;
import javax.inject.Provider;

import java.util.Objects;

public final class GarsaVelResourcesProvider implements Provider {
    public final AppComponent appComponent;

    public GarsaVelResourcesProvider(
            GarsaVelActionsComponent.Builder builder) {
        appComponent = builder.appComponent;
    }

    @Override
    public final Object get() {
        Resources resources = this.appComponent.getResources();
        // A null result throws here with this message instead of failing later in the presenter.
        Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable component method");
        return resources;
    }
}
