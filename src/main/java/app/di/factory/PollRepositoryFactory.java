/*
 * Builds a PollRepository from the ContextModule's context, a PollService, a PollCache and a
 * PostMapper obtained from providers on every get() call, returning a new repository each time.
 */
package app.di.factory;

import com.calmetix.net.service.PollService;
import app.data.PollRepository;
import javax.inject.Provider;
import app.mapping.PostMapper;
import app.request.PollCache;

public final class PollRepositoryFactory implements Provider {
    public final ContextModule module;
    public final Provider<PollService> serviceProvider;
    public final Provider<PollCache> cacheProvider;
    public final Provider<PostMapper> repositoryProvider;

    public PollRepositoryFactory(ContextModule module, Provider<PollService> serviceProvider, Provider<PollCache> cacheProvider, Provider<PostMapper> repositoryProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.cacheProvider = cacheProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        ContextModule module = this.module;
        PollService service = this.serviceProvider.get();
        PollCache cache = this.cacheProvider.get();
        PostMapper mapper = this.repositoryProvider.get();
        // Arguments go context, service, cache, mapper; a null module throws NullPointerException
        // here once the three providers have already run.
        return new PollRepository(module.context, service, cache, mapper);
    }
}
