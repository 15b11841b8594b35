/*
 * Fills a SearchPreviewActivity's toolbar delegate, presenter and conference settings from three
 * providers fixed at construction. Each injectMembers call reads the providers again through
 * BaseActivityInjector's static helpers, always in the order toolbar, presenter, settings.
 */
package app.searchpreview;

import app.features.ConferenceSettings;
import base.BaseActivityInjector;
import com.calmetix.ui.searchpreview.SearchPreviewActivity;
import com.calmetix.ui.searchpreview.SearchPreviewPresenter;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

public final class SearchPreviewActivityInjector {
    public final javax.inject.Provider<ToolbarDelegate> toolbarDelegateProvider;
    public final javax.inject.Provider<SearchPreviewPresenter> presenterProvider;
    public final javax.inject.Provider<ConferenceSettings> conferenceSettingsProvider;

    public SearchPreviewActivityInjector(javax.inject.Provider<ToolbarDelegate> toolbarDelegateProvider,
            javax.inject.Provider<SearchPreviewPresenter> presenterProvider, javax.inject.Provider<ConferenceSettings> conferenceSettingsProvider) {
        this.toolbarDelegateProvider = toolbarDelegateProvider;
        this.presenterProvider = presenterProvider;
        this.conferenceSettingsProvider = conferenceSettingsProvider;
    }

    /**
     * Null gets through the cast and is stopped by requireNonNull with its message. An object of
     * another type fails the cast with ClassCastException before that check is reached.
     */
    public final void injectMembers(Object instance) {
        SearchPreviewActivity activity = (SearchPreviewActivity) instance;
        Objects.requireNonNull(activity, "Cannot inject members into a null reference");
        BaseActivityInjector.injectToolbarDelegate(activity, toolbarDelegateProvider);
        BaseActivityInjector.injectPresenter(activity, presenterProvider);
        BaseActivityInjector.injectConferenceSettings(activity, conferenceSettingsProvider);
    }
}
