/*
 * Creates a HashTagRepositoryModule from the ContextModule's context, the HashTagService and a
 * HashTagMapper, obtaining the service and mapper from their providers on each get() call.
 */
package app.di.factory;

import com.calmetix.net.service.HashTagService;
import app.data.HashTagRepositoryModule;
import javax.inject.Provider;
import app.mapping.HashTagMapper;

public final class HashTagRepositoryFactory implements Provider {
    public final ContextModule module;
    public final Provider<HashTagService> serviceProvider;
    public final Provider<HashTagMapper> tagProvider;

    public HashTagRepositoryFactory(ContextModule module, Provider<HashTagService> serviceProvider, Provider<HashTagMapper> tagProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.tagProvider = tagProvider;
    }

    @Override
    public final Object get() {
        ContextModule module = this.module;
        HashTagService service = this.serviceProvider.get();
        HashTagMapper mapper = this.tagProvider.get();
        // There is no explicit check on the module; reading module.context throws
        // NullPointerException for a null module, after both providers have run.
        return new HashTagRepositoryModule(module.context, service, mapper);
    }
}
