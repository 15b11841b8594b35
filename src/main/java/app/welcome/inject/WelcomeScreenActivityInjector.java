/*
 * Fills a WelcomeScreenActivity's toolbar delegate, WelcomePresenter and conference settings from
 * the three providers given at construction.
 */
package app.welcome.inject;

import activities.ActivityMembersInjector;

import com.calmetix.ui.util.delegate.ToolbarDelegate;
import com.calmetix.ui.welcomescreen.WelcomeScreenActivity;

import javax.inject.Provider;

import app.features.ConferenceSettings;

import java.util.Objects;

public final class WelcomeScreenActivityInjector {
    public final Provider<ConferenceSettings> configProvider;
    public final Provider<WelcomePresenter> presenterProvider;
    public final Provider<ToolbarDelegate> toolbarDelegateProvider;

    public WelcomeScreenActivityInjector(Provider<ToolbarDelegate> toolbarDelegateProvider,
            Provider<WelcomePresenter> presenterProvider, Provider<ConferenceSettings> configProvider) {
        this.toolbarDelegateProvider = toolbarDelegateProvider;
        this.presenterProvider = presenterProvider;
        this.configProvider = configProvider;
    }

    public final void injectMembers(Object obj) {
        // Null passes the cast and is rejected by requireNonNull; any other type throws
        // ClassCastException before injection starts.
        WelcomeScreenActivity activity = (WelcomeScreenActivity) obj;
        Objects.requireNonNull(activity, "Cannot inject members into a null reference");
        // Injection order is toolbar delegate, presenter, then settings, the same order as
        // MainActivityInjector.
        ActivityMembersInjector.injectToolbarDelegate(activity, this.toolbarDelegateProvider);
        ActivityMembersInjector.injectPresenter(activity, this.presenterProvider);
        ActivityMembersInjector.injectConferenceSettings(activity, this.configProvider);
    }
}
