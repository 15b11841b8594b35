/*
 * Assembles a ConferenceSpacesRepositoryModule from the ContextModule context, the spaces service,
 * a ConferenceMapper and a ConferenceSpacesCache. Each get() reads all three providers again, so
 * repositories share the cache only when its provider hands back one instance.
 */
package app.di.factory;

import app.data.ConferenceSpacesRepositoryModule;
import javax.inject.Provider;
import app.mapping.ConferenceMapper;
import app.request.ConferenceSpacesCache;

import com.calmetix.net.service.ConferenceSpacesService;

public final class ConferenceSpacesRepositoryFactory implements Provider {
    public final ContextModule module;

    public final Provider<ConferenceSpacesService> serviceProvider;

    public final Provider<ConferenceMapper> keyProvider;

    public final Provider<ConferenceSpacesCache> modelProvider;

    /**
     * keyProvider yields the ConferenceMapper and modelProvider the ConferenceSpacesCache.
     */
    public ConferenceSpacesRepositoryFactory(ContextModule module, Provider<ConferenceSpacesService> serviceProvider, Provider<ConferenceMapper> keyProvider, Provider<ConferenceSpacesCache> modelProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.keyProvider = keyProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public final Object get() {
        ContextModule module = this.module;
        ConferenceSpacesService service = serviceProvider.get();
        ConferenceMapper conferenceMapper = keyProvider.get();
        ConferenceSpacesCache spacesCache = modelProvider.get();
        return new ConferenceSpacesRepositoryModule(module.context, service, conferenceMapper, spacesCache);
    }
}
