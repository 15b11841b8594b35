/*
 * Builds a fresh WelcomePresenter on each get() call from the conference settings and navigator
 * providers, with AuthAnalytics resolved in between. The module is held and null-checked. Because
 * it implements raw Provider, get() returns Object.
 */
package app.welcome.inject;

import com.calmetix.ui.util.ActivityNavigator;

import javax.inject.Provider;

import app.features.AuthAnalytics;
import app.features.ConferenceSettings;

import java.util.Objects;

import module.ModuleProvider;

public final class WelcomePresenterProvider implements Provider {
    public final Provider<AuthAnalytics> dataProvider;
    public final ModuleProvider module;
    public final Provider<ConferenceSettings> settingsProvider;
    public final Provider<ActivityNavigator> utilProvider;

    public WelcomePresenterProvider(ModuleProvider moduleProvider, Provider<ConferenceSettings> settingsProvider,
            Provider<AuthAnalytics> dataProvider, Provider<ActivityNavigator> utilProvider) {
        this.module = moduleProvider;
        this.settingsProvider = settingsProvider;
        this.dataProvider = dataProvider;
        this.utilProvider = utilProvider;
    }

    @Override
    public final Object get() {
        ModuleProvider moduleProvider = this.module;
        // Providers are resolved in order before the module null check, so each get() call asks
        // all three once even when module is null.
        ConferenceSettings conferenceSettings = this.settingsProvider.get();
        // resolved but not passed to the presenter
        AuthAnalytics authAnalytics = this.dataProvider.get();
        ActivityNavigator activityNavigator = this.utilProvider.get();
        Objects.requireNonNull(moduleProvider);
        return new WelcomePresenter(conferenceSettings, activityNavigator);
    }
}
