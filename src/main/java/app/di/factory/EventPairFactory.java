/*
 * Builds a UserSession from UserPreferences and a UserRepository, both taken from their providers
 * on each get(). Every call yields a new session object, so state kept inside UserSession is
 * shared only if this provider is scoped.
 */
package app.di.factory;

import app.data.UserPreferences;
import app.data.UserRepository;
import javax.inject.Provider;
import app.features.UserSession;

public final class EventPairFactory implements Provider {
    public final AppContextHolder module;

    public final Provider<UserPreferences> dataProvider;

    public final Provider<UserRepository> stateProvider;

    public EventPairFactory(AppContextHolder module, Provider<UserPreferences> dataProvider, Provider<UserRepository> stateProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public final Object get() {
        UserPreferences preferences = dataProvider.get();
        UserRepository userRepository = stateProvider.get();
        return new UserSession(preferences, userRepository);
    }
}
