/*
 * Fills a MainActivity's toolbar delegate, presenter and conference settings from three providers
 * handed in at construction.
 */
package app.main.inject;

import activities.ActivityMembersInjector;

import com.calmetix.ui.main.MainActivity;
import com.calmetix.ui.main.MainPresenter;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import javax.inject.Provider;

import app.features.ConferenceSettings;

import java.util.Objects;

public final class MainActivityInjector {
    public final Provider<ConferenceSettings> configProvider;
    public final Provider<MainPresenter> presenterProvider;
    public final Provider<ToolbarDelegate> toolbarDelegateProvider;

    public MainActivityInjector(Provider<ToolbarDelegate> toolbarDelegateProvider, Provider<MainPresenter> presenterProvider,
            Provider<ConferenceSettings> configProvider) {
        this.toolbarDelegateProvider = toolbarDelegateProvider;
        this.presenterProvider = presenterProvider;
        this.configProvider = configProvider;
    }

    public final void injectMembers(Object obj) {
        // Casting null succeeds, so the null check below is what rejects a null target; an object
        // that is not a MainActivity fails here with ClassCastException instead.
        MainActivity activity = (MainActivity) obj;
        Objects.requireNonNull(activity, "Cannot inject members into a null reference");
        // Order is toolbar delegate, then presenter, then settings, each from its matching
        // provider field.
        ActivityMembersInjector.injectToolbarDelegate(activity, this.toolbarDelegateProvider);
        ActivityMembersInjector.injectPresenter(activity, this.presenterProvider);
        ActivityMembersInjector.injectConferenceSettings(activity, this.configProvider);
    }
}
