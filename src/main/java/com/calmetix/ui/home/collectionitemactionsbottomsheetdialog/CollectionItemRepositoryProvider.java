/*
 * Supplies the ImageDownloader from the application component's getPreferenceStore method to the
 * presenter factory. The component is copied from the builder in the constructor, so the builder's
 * appComponent must already be set.
 */
package com.calmetix.ui.home.collectionitemactionsbottomsheetdialog;

import app.di.factory.AppComponent;
import app.features.ImageDownloader;
import javax.inject.Provider;

import java.util.Objects;

public final class CollectionItemRepositoryProvider implements Provider {
    public final AppComponent appComponent;

    public CollectionItemRepositoryProvider(
            TorveNixComponent.Builder builder) {
        appComponent = builder.appComponent;
    }

    @Override
    public final Object get() {
        ImageDownloader imageDownloader = this.appComponent.getPreferenceStore();
        // Throws a NullPointerException here rather than passing null into the presenter.
        Objects.requireNonNull(imageDownloader, "Cannot return null from a non-@Nullable component method");
        return imageDownloader;
    }
}
