/*
 * Dagger factory for SettingsPresenter: get() reads one value from each of six providers and
 * passes them to the constructor, creating a new presenter on every call. The provider field names
 * differ from their types: repositoryProvider supplies the AuthSession, sessionProvider the
 * FacebookPermissions and accountProvider the UserSession.
 */
package app.settings;

import dagger.internal.Factory;
import javax.inject.Provider;

import errors.Tracker;

import app.features.AuthSession;
import app.features.ConferenceSettings;
import app.features.FacebookPermissions;
import app.features.UserSession;

import com.calmetix.ui.util.ActivityNavigator;

import java.util.Objects;

import injection.ActivityInjector;

public final class SettingsPresenterFactory implements Factory {
    public final ActivityInjector module;
    public final Provider<AuthSession> repositoryProvider;
    public final Provider<ActivityNavigator> navigationProvider;
    public final Provider<ConferenceSettings> conferenceProvider;
    public final Provider<Tracker> analyticsProvider;
    public final Provider<FacebookPermissions> sessionProvider;
    public final Provider<UserSession> accountProvider;

    public SettingsPresenterFactory(ActivityInjector module, Provider<AuthSession> repositoryProvider, Provider<ActivityNavigator> navigationProvider, Provider<ConferenceSettings> conferenceProvider, Provider<Tracker> analyticsProvider, Provider<FacebookPermissions> sessionProvider, Provider<UserSession> accountProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.navigationProvider = navigationProvider;
        this.conferenceProvider = conferenceProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
        this.accountProvider = accountProvider;
    }

    @Override
    public final Object get() {
        ActivityInjector activityInjector = this.module;
        AuthSession authSession = this.repositoryProvider.get();
        ActivityNavigator activityNavigator = this.navigationProvider.get();
        ConferenceSettings conferenceSettings = this.conferenceProvider.get();
        Tracker tracker = this.analyticsProvider.get();
        FacebookPermissions facebookPermissions = this.sessionProvider.get();
        UserSession userSession = this.accountProvider.get();
        Objects.requireNonNull(activityInjector);
        return new SettingsPresenter(authSession, activityNavigator, conferenceSettings, tracker, facebookPermissions, userSession);
    }
}
