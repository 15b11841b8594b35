/*
 * Produces a NotificationRepository from the ContextModule's context, a NotificationService and a
 * ThreadMapper, pulling the service and mapper from their providers on each get() call.
 */
package app.di.factory;

import com.calmetix.net.service.NotificationService;
import app.data.NotificationRepository;
import javax.inject.Provider;
import app.mapping.ThreadMapper;

public final class NotificationRepositoryFactory implements Provider {
    public final ContextModule module;
    public final Provider<NotificationService> serviceProvider;
    public final Provider<ThreadMapper> repositoryProvider;

    public NotificationRepositoryFactory(ContextModule module, Provider<NotificationService> serviceProvider, Provider<ThreadMapper> repositoryProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        ContextModule module = this.module;
        NotificationService service = this.serviceProvider.get();
        ThreadMapper mapper = this.repositoryProvider.get();
        // With no explicit check, a null module shows up as NullPointerException when
        // module.context is read, after both providers were called.
        return new NotificationRepository(module.context, service, mapper);
    }
}
