/*
 * Fills a HashTagActivity's toolbar delegate, presenter and conference settings from three
 * providers fixed at construction. Each injectMembers call reads every provider once, through
 * BaseActivityInjector's static helpers, in the order toolbar, presenter, settings.
 */
package app.hashtag;

import app.features.ConferenceSettings;
import base.BaseActivityInjector;
import com.calmetix.ui.hashtag.HashTagActivity;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

public final class HashTagActivityInjector {
    public final javax.inject.Provider<ToolbarDelegate> toolbarDelegateProvider;
    public final javax.inject.Provider<HashTagPresenter> presenterProvider;
    public final javax.inject.Provider<ConferenceSettings> conferenceSettingsProvider;

    public HashTagActivityInjector(javax.inject.Provider<ToolbarDelegate> toolbarDelegateProvider, javax.inject.Provider<HashTagPresenter> presenterProvider,
            javax.inject.Provider<ConferenceSettings> conferenceSettingsProvider) {
        this.toolbarDelegateProvider = toolbarDelegateProvider;
        this.presenterProvider = presenterProvider;
        this.conferenceSettingsProvider = conferenceSettingsProvider;
    }

    /**
     * The cast runs before the null check, so an object of another type fails with
     * ClassCastException, while null gets through the cast and is rejected by requireNonNull with
     * its message.
     */
    public final void injectMembers(Object instance) {
        HashTagActivity activity = (HashTagActivity) instance;
        Objects.requireNonNull(activity, "Cannot inject members into a null reference");
        BaseActivityInjector.injectToolbarDelegate(activity, toolbarDelegateProvider);
        BaseActivityInjector.injectPresenter(activity, presenterProvider);
        BaseActivityInjector.injectConferenceSettings(activity, conferenceSettingsProvider);
    }
}
