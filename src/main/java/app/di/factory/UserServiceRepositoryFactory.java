/*
 * Assembles a UserRepository from the ContextModule's context, a UserService, a UserMapper, an
 * AuthCache and a ConferenceMapper. Each get() call resolves the providers in field order and
 * returns a new repository; no explicit null check is made on the module.
 */
package app.di.factory;

import com.calmetix.net.service.UserService;
import app.data.UserRepository;
import javax.inject.Provider;
import app.mapping.ConferenceMapper;
import app.mapping.PostMapper;
import app.mapping.UserMapper;
import app.request.AuthCache;

public final class UserServiceRepositoryFactory implements Provider {
    public final ContextModule module;
    public final Provider<UserService> serviceProvider;
    public final Provider<UserMapper> loggerProvider;
    public final Provider<AuthCache> cacheProvider;
    public final Provider<PostMapper> interceptorProvider;
    public final Provider<ConferenceMapper> repositoryProvider;

    public UserServiceRepositoryFactory(ContextModule module, Provider<UserService> serviceProvider, Provider<UserMapper> loggerProvider, Provider<AuthCache> cacheProvider, Provider<PostMapper> interceptorProvider, Provider<ConferenceMapper> repositoryProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.loggerProvider = loggerProvider;
        this.cacheProvider = cacheProvider;
        this.interceptorProvider = interceptorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        ContextModule module = this.module;
        UserService service = this.serviceProvider.get();
        UserMapper userMapper = this.loggerProvider.get();
        AuthCache authCache = this.cacheProvider.get();
        PostMapper postMapper = this.interceptorProvider.get();
        ConferenceMapper conferenceMapper = this.repositoryProvider.get();
        // Constructor order is context, service, user mapper, auth cache, conference mapper;
        // reading module.context here throws NullPointerException for a null module, only after
        // every provider has been called.
        return new UserRepository(module.context, service, userMapper, authCache, conferenceMapper);
    }
}
