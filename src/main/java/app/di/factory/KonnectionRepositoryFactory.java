/*
 * Assembles a KonnectionRepositoryModule from the ContextModule's context plus a
 * KonnectionService, KonnectionMapper and KonnectionCache. Each get() call pulls one object from
 * each provider and returns a new module instance, so whether the cache is shared depends on how
 * its provider is scoped.
 */
package app.di.factory;

import com.calmetix.net.service.KonnectionService;
import app.data.KonnectionRepositoryModule;
import javax.inject.Provider;
import app.mapping.KonnectionMapper;
import app.request.KonnectionCache;

public final class KonnectionRepositoryFactory implements Provider {
    public final ContextModule module;
    public final Provider<KonnectionService> serviceProvider;
    public final Provider<KonnectionMapper> repositoryProvider;
    public final Provider<KonnectionCache> sessionProvider;

    public KonnectionRepositoryFactory(ContextModule module, Provider<KonnectionService> serviceProvider, Provider<KonnectionMapper> repositoryProvider, Provider<KonnectionCache> sessionProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        ContextModule module = this.module;
        KonnectionService service = this.serviceProvider.get();
        KonnectionMapper mapper = this.repositoryProvider.get();
        KonnectionCache cache = this.sessionProvider.get();
        // Constructor order is context, service, mapper, cache; a null module surfaces here as
        // NullPointerException when context is read.
        return new KonnectionRepositoryModule(module.context, service, mapper, cache);
    }
}
