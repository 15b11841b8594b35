/*
 * Supplies the AnalyticsTracker2 returned by the component's getCommentRepository method.
 * TorveNixComponent gives it to the presenter's members injector, and the builder's appComponent
 * is copied once in the constructor.
 */
package com.calmetix.ui.home.collectionitemactionsbottomsheetdialog;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker2;
import javax.inject.Provider;

import java.util.Objects;

public final class CollectionItemSettingsProvider implements Provider {
    public final AppComponent appComponent;

    public CollectionItemSettingsProvider(
            TorveNixComponent.Builder builder) {
        appComponent = builder.appComponent;
    }

    @Override
    public final Object get() {
        AnalyticsTracker2 tracker = this.appComponent.getCommentRepository();
        // A null tracker fails here with a NullPointerException rather than reaching the
        // presenter.
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        return tracker;
    }
}
