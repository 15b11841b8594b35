/*
 * Supplies the ImageDownloader from the parent component's getPreferenceStore to the presenter
 * factory. The component comes from the builder at construction, so the builder must be filled
 * first.
 */
package com.calmetix.ui.home.postnonowneractionsbottomsheet;

import app.di.factory.AppComponent;
import app.features.ImageDownloader;
import javax.inject.Provider;

import java.util.Objects;

public final class GarsaVelRepositoryProvider implements Provider {
    public final AppComponent appComponent;

    public GarsaVelRepositoryProvider(
            GarsaVelActionsComponent.Builder builder) {
        appComponent = builder.appComponent;
    }

    @Override
    public final Object get() {
        ImageDownloader imageDownloader = this.appComponent.getPreferenceStore();
        // Throws a NullPointerException on a null downloader rather than injecting it.
        Objects.requireNonNull(imageDownloader, "Cannot return null from a non-@Nullable component method");
        return imageDownloader;
    }
}
