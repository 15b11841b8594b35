/*
 * Pulls its five collaborators from their providers on each get(), in the order the
 * NotificationHelper constructor takes them. The scoping of those providers decides whether
 * helpers share sessions, settings or the parser. The factory caches nothing itself, so each call
 * returns a new helper.
 */
package app.di.factory;

import javax.inject.Provider;
import app.features.AuthSession;
import app.features.ConferenceSettings;
import app.features.NotificationHelper;
import app.features.UserSession;
import app.notification.FcmMessageParser;
import app.notification.ViewState;

/**
 * Builds a NotificationHelper. The context comes straight from AppContextHolder, and the other five
 * collaborators come from providers.
 */
public final class CompositeRepositoryFactory implements Provider {
    public final AppContextHolder module;

    /**
     * Field names differ from their types: adapterProvider gives ViewState, filterProvider
     * AuthSession, cacheProvider FcmMessageParser and hostProvider ConferenceSettings.
     */
    public final Provider<ViewState> adapterProvider;

    public final Provider<AuthSession> filterProvider;

    public final Provider<UserSession> sessionProvider;

    public final Provider<FcmMessageParser> cacheProvider;

    public final Provider<ConferenceSettings> hostProvider;

    public CompositeRepositoryFactory(AppContextHolder module, Provider<ViewState> adapterProvider, Provider<AuthSession> filterProvider, Provider<UserSession> sessionProvider, Provider<FcmMessageParser> cacheProvider, Provider<ConferenceSettings> hostProvider) {
        this.module = module;
        this.adapterProvider = adapterProvider;
        this.filterProvider = filterProvider;
        this.sessionProvider = sessionProvider;
        this.cacheProvider = cacheProvider;
        this.hostProvider = hostProvider;
    }

    @Override
    public final Object get() {
        // Only the context is read from the held module, and it is passed first, ahead of the
        // provided collaborators.
        AppContextHolder module = this.module;
        ViewState viewState = adapterProvider.get();
        AuthSession authSession = filterProvider.get();
        UserSession userSession = sessionProvider.get();
        FcmMessageParser parser = cacheProvider.get();
        ConferenceSettings host = hostProvider.get();
        return new NotificationHelper(module.context, viewState, authSession, userSession, parser, host);
    }
}
