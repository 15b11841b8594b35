/*
 * Assembles a ConferenceRepositoryModule from the ContextModule context, the conference service,
 * the conference mapper, a ConferenceCache and UserPreferences. Each get() fetches all four
 * collaborators from their providers again. A repository shares its cache and preferences with
 * others only if those providers return shared instances.
 */
package app.di.factory;

import app.data.ConferenceRepositoryModule;
import app.data.UserPreferences;
import javax.inject.Provider;
import app.mapping.ConferenceMapper;
import app.request.ConferenceCache;

import com.calmetix.net.service.ConferenceService;

public final class ConferenceRepositoryFactory implements Provider {
    public final ContextModule module;

    public final Provider<ConferenceService> serviceProvider;

    public final Provider<ConferenceMapper> keyProvider;

    public final Provider<ConferenceCache> cacheProvider;

    public final Provider<UserPreferences> dataProvider;

    /**
     * keyProvider supplies the ConferenceMapper and dataProvider the UserPreferences.
     */
    public ConferenceRepositoryFactory(ContextModule module, Provider<ConferenceService> serviceProvider, Provider<ConferenceMapper> keyProvider, Provider<ConferenceCache> cacheProvider, Provider<UserPreferences> dataProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.keyProvider = keyProvider;
        this.cacheProvider = cacheProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public final Object get() {
        ContextModule module = this.module;
        ConferenceService service = serviceProvider.get();
        ConferenceMapper conferenceMapper = keyProvider.get();
        ConferenceCache conferenceCache = cacheProvider.get();
        UserPreferences preferences = dataProvider.get();
        return new ConferenceRepositoryModule(module.context, service, conferenceMapper, conferenceCache, preferences);
    }
}
