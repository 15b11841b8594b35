/*
 * Builds a SpaceSearchRepository from a HashTagRepositoryModule, the ConferenceSettings and the
 * Android Resources, pulling each from its provider on every get(). Each call makes a new
 * repository, and its collaborators are shared only if their providers are scoped.
 */
package app.di.factory;

import android.content.res.Resources;

import app.data.HashTagRepositoryModule;
import javax.inject.Provider;
import app.features.ConferenceSettings;
import app.features.SpaceSearchRepository;

public final class ResourcedRepositoryFactory implements Provider {
    public final AppContextHolder module;

    public final Provider<HashTagRepositoryModule> dataProvider;

    public final Provider<ConferenceSettings> hostProvider;

    public final Provider<Resources> resourcesProvider;

    /**
     * dataProvider supplies the HashTagRepositoryModule and hostProvider the ConferenceSettings.
     */
    public ResourcedRepositoryFactory(AppContextHolder module, Provider<HashTagRepositoryModule> dataProvider, Provider<ConferenceSettings> hostProvider, Provider<Resources> resourcesProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.hostProvider = hostProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final Object get() {
        HashTagRepositoryModule data = dataProvider.get();
        ConferenceSettings host = hostProvider.get();
        Resources resources = resourcesProvider.get();
        // The constructor takes the data module, then the settings, then the resources.
        return new SpaceSearchRepository(data, host, resources);
    }
}
