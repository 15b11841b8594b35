/*
 * Fills a CollectionPresenter's members after it has been constructed. It injects Resources and
 * the AnalyticsTracker2 settings through ActivityInjector, in that order.
 */
package app.collection.ui;

import android.content.res.Resources;

import com.calmetix.ui.collection.CollectionPresenter;

import java.util.Objects;

import injection.ActivityInjector;

import app.features.AnalyticsTracker2;

public final class CollectionPresenterInjector {

    public final javax.inject.Provider<AnalyticsTracker2> settings;
    public final javax.inject.Provider<Resources> resources;

    public CollectionPresenterInjector(javax.inject.Provider<Resources> provider, javax.inject.Provider<AnalyticsTracker2> provider2) {
        this.resources = provider;
        this.settings = provider2;
    }

    public final void injectMembers(Object obj) {
        CollectionPresenter collectionPresenter = (CollectionPresenter) obj;
        // A cast of null succeeds, so this check is what rejects a null presenter, with a readable
        // message.
        Objects.requireNonNull(collectionPresenter, "Cannot inject members into a null reference");
        ActivityInjector.injectResources(collectionPresenter, this.resources);
        ActivityInjector.injectSettings(collectionPresenter, this.settings);
    }
}
