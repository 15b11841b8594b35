/*
 * Builds a new AuthPresenter on every get() call from seven stored inputs. The six providers are
 * resolved into the presenter's collaborators, while the module is only checked for null.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.features.AnalyticsTracker;
import app.features.AuthAnalytics;
import app.features.AuthSession;
import app.features.ConferenceSettings;

import com.calmetix.ui.util.ActivityNavigator;

import errors.Tracker;

import java.util.Objects;

import injection.ActivityInjector;

public final class AuthPresenterFactory implements Factory {
    public final ActivityInjector module;
    public final Provider<AuthSession> apiProvider;
    public final Provider<ActivityNavigator> helperProvider;
    public final Provider<Tracker> dbProvider;
    public final Provider<AuthAnalytics> prefsProvider;
    public final Provider<ConferenceSettings> repoProvider;
    public final Provider<AnalyticsTracker> serviceProvider;

    public AuthPresenterFactory(ActivityInjector module, Provider<AuthSession> apiProvider, Provider<ActivityNavigator> helperProvider, Provider<Tracker> dbProvider, Provider<AuthAnalytics> prefsProvider, Provider<ConferenceSettings> repoProvider, Provider<AnalyticsTracker> serviceProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.helperProvider = helperProvider;
        this.dbProvider = dbProvider;
        this.prefsProvider = prefsProvider;
        this.repoProvider = repoProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        ActivityInjector module = this.module;
        AuthSession session = this.apiProvider.get();
        ActivityNavigator navigator = this.helperProvider.get();
        Tracker tracker = this.dbProvider.get();
        AuthAnalytics authAnalytics = this.prefsProvider.get();
        ConferenceSettings conferenceSettings = this.repoProvider.get();
        AnalyticsTracker analyticsTracker = this.serviceProvider.get();
        // The null check runs after all six providers have been asked, so a null module still
        // resolves every dependency before the NullPointerException is thrown.
        Objects.requireNonNull(module);
        // The arguments follow the constructor's order, not the field order: the
        // ConferenceSettings from repoProvider comes fourth and the AuthAnalytics from
        // prefsProvider comes fifth, and the two are told apart only by their types.
        return new AuthPresenter(session, navigator, tracker, conferenceSettings, authAnalytics, analyticsTracker);
    }
}
