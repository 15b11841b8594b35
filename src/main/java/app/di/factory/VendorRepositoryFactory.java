/*
 * Creates an app.data VendorRepository, the type ContextualSessionFactory takes from its session
 * provider, from the ContextModule's context, a VendorService and a VendorMapper.
 */
package app.di.factory;

import com.calmetix.net.service.VendorService;
import app.data.VendorRepository;
import javax.inject.Provider;
import app.mapping.VendorMapper;

public final class VendorRepositoryFactory implements Provider {
    public final ContextModule module;
    public final Provider<VendorService> serviceProvider;
    public final Provider<VendorMapper> cacheProvider;

    public VendorRepositoryFactory(ContextModule module, Provider<VendorService> serviceProvider, Provider<VendorMapper> cacheProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        ContextModule module = this.module;
        VendorService service = this.serviceProvider.get();
        VendorMapper mapper = this.cacheProvider.get();
        // A null module throws NullPointerException here when context is read, after the service
        // and mapper were obtained.
        return new VendorRepository(module.context, service, mapper);
    }
}
