/*
 * Fills a SettingsActivity's injected members from three Dagger providers, handing each to a
 * BaseActivityInjector helper in a fixed order: the toolbar delegate, then the presenter, then the
 * conference settings.
 */
package app.settings;

import javax.inject.Provider;

import app.features.ConferenceSettings;

import base.BaseActivityInjector;

import com.calmetix.ui.settings.SettingsActivity;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

public final class SettingsActivityMembersInjector {
    public final Provider<ToolbarDelegate> toolbarDelegateProvider;
    public final Provider<SettingsPresenter> presenterProvider;
    public final Provider<ConferenceSettings> settingsStoreProvider;

    public SettingsActivityMembersInjector(Provider<ToolbarDelegate> toolbarDelegateProvider, Provider<SettingsPresenter> presenterProvider, Provider<ConferenceSettings> settingsStoreProvider) {
        this.toolbarDelegateProvider = toolbarDelegateProvider;
        this.presenterProvider = presenterProvider;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    /**
     * obj must be a SettingsActivity, or the cast throws ClassCastException; null passes the cast
     * and is then rejected by the requireNonNull check with its message.
     */
    public final void injectMembers(Object obj) {
        SettingsActivity settingsActivity = (SettingsActivity) obj;
        Objects.requireNonNull(settingsActivity, "Cannot inject members into a null reference");
        BaseActivityInjector.injectToolbarDelegate(settingsActivity, this.toolbarDelegateProvider);
        BaseActivityInjector.injectPresenter(settingsActivity, this.presenterProvider);
        BaseActivityInjector.injectConferenceSettings(settingsActivity, this.settingsStoreProvider);
    }
}
