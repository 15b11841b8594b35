/*
 * Assembles an AuthSession from an AuthRepositoryModule, a UserSession and an AnalyticsTracker2,
 * each drawn from its provider on every get() call. The providers are resolved in field order,
 * then the AppContextHolder is required to be non-null, and a new AuthSession is returned.
 */
package app.di.factory;

import app.data.AuthRepositoryModule;
import app.features.AnalyticsTracker2;
import app.features.AuthSession;
import app.features.ConferenceSettings;
import app.features.UserSession;
import javax.inject.Provider;
import java.util.Objects;

public final class FeatureRepositoryFactory implements Provider {
    public final AppContextHolder context;
    public final Provider<AuthRepositoryModule> repositoryProvider;
    public final Provider<UserSession> helperProvider;
    public final Provider<AnalyticsTracker2> analyticsProvider;
    public final Provider<ConferenceSettings> sessionProvider;

    public FeatureRepositoryFactory(AppContextHolder context, Provider<AuthRepositoryModule> repositoryProvider, Provider<UserSession> helperProvider, Provider<AnalyticsTracker2> analyticsProvider, Provider<ConferenceSettings> sessionProvider) {
        this.context = context;
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        AppContextHolder context = this.context;
        // All four providers run before the null check, so a null holder still makes them create
        // their objects before NullPointerException is thrown.
        AuthRepositoryModule authRepository = this.repositoryProvider.get();
        UserSession userSession = this.helperProvider.get();
        AnalyticsTracker2 tracker = this.analyticsProvider.get();
        ConferenceSettings settings = this.sessionProvider.get();
        Objects.requireNonNull(context);
        return new AuthSession(authRepository, userSession, tracker);
    }
}
