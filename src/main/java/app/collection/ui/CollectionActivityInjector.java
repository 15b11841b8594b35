/*
 * Fills the members of a CollectionActivity from three providers. The toolbar delegate, the
 * presenter and the conference settings are each handed to BaseActivityInjector in that order.
 */
package app.collection.ui;

import com.calmetix.ui.collection.CollectionActivity;
import com.calmetix.ui.collection.CollectionPresenter;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

import base.BaseActivityInjector;

import app.features.ConferenceSettings;

public final class CollectionActivityInjector {

    public final javax.inject.Provider<CollectionPresenter> presenter;
    /**
     * Despite its name, this supplies ConferenceSettings, which goes to injectConferenceSettings.
     */
    public final javax.inject.Provider<ConferenceSettings> tracker;
    public final javax.inject.Provider<ToolbarDelegate> toolbarDelegate;

    public CollectionActivityInjector(javax.inject.Provider<ToolbarDelegate> toolbarDelegate, javax.inject.Provider<CollectionPresenter> presenter, javax.inject.Provider<ConferenceSettings> tracker) {
        this.toolbarDelegate = toolbarDelegate;
        this.presenter = presenter;
        this.tracker = tracker;
    }

    public final void injectMembers(Object obj) {
        CollectionActivity collectionActivity = (CollectionActivity) obj;
        // A cast of null succeeds, so this explicit check is what rejects a null target, with a
        // readable message.
        Objects.requireNonNull(collectionActivity, "Cannot inject members into a null reference");
        BaseActivityInjector.injectToolbarDelegate(collectionActivity, this.toolbarDelegate);
        BaseActivityInjector.injectPresenter(collectionActivity, this.presenter);
        BaseActivityInjector.injectConferenceSettings(collectionActivity, this.tracker);
    }
}
