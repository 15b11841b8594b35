/*
 * Builds a FeedRepository from a NewsFeedRepository, the ConferenceSettings and the UserSession,
 * all pulled from providers on each get(). Every call returns a new FeedRepository, while the
 * three collaborators are shared only as far as their providers' scopes allow.
 */
package app.di.factory;

import app.data.NewsFeedRepository;
import javax.inject.Provider;
import app.features.ConferenceSettings;
import app.features.FeedRepository;
import app.features.UserSession;

public final class ProviderGroupFactory implements Provider {
    public final AppContextHolder module;

    public final Provider<NewsFeedRepository> dataProvider;

    public final Provider<ConferenceSettings> hostProvider;

    public final Provider<UserSession> stateProvider;

    /**
     * dataProvider gives the NewsFeedRepository, hostProvider the ConferenceSettings and
     * stateProvider the UserSession.
     */
    public ProviderGroupFactory(AppContextHolder module, Provider<NewsFeedRepository> dataProvider, Provider<ConferenceSettings> hostProvider, Provider<UserSession> stateProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.hostProvider = hostProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public final Object get() {
        NewsFeedRepository data = dataProvider.get();
        ConferenceSettings host = hostProvider.get();
        UserSession state = stateProvider.get();
        return new FeedRepository(data, host, state);
    }
}
