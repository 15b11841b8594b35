/*
 * Supplies the application Resources from the parent component on each get. TorveNixComponent
 * hands it to the injector that fills the presenter, and the component is read from the builder
 * only at construction.
 */
package com.calmetix.ui.home.collectionitemactionsbottomsheetdialog;

import android.content.res.Resources;

import app.di.factory.AppComponent;
import javax.inject.Provider;

import java.util.Objects;

public final class CollectionItemResourcesProvider implements Provider {
    public final AppComponent appComponent;

    public CollectionItemResourcesProvider(
            TorveNixComponent.Builder builder) {
        appComponent = builder.appComponent;
    }

    @Override
    public final Object get() {
        Resources resources = this.appComponent.getResources();
        // A null from the component fails here with this message instead of later inside the
        // presenter.
        Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable component method");
        return resources;
    }
}
