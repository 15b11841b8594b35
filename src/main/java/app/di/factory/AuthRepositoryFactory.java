/*
 * Assembles an AuthRepositoryModule from the ContextModule context and four collaborators: the
 * auth service, user mapper, auth cache and conference mapper. Each get() pulls every collaborator
 * from its provider again and passes them after the context in that order. The providers' scopes
 * decide what two repositories share.
 */
package app.di.factory;

import app.data.AuthRepositoryModule;
import javax.inject.Provider;
import app.mapping.ConferenceMapper;
import app.mapping.UserMapper;
import app.request.AuthCache;

import com.calmetix.net.service.AuthService;

public final class AuthRepositoryFactory implements Provider {
    public final ContextModule module;

    public final Provider<AuthService> serviceProvider;

    public final Provider<UserMapper> holderProvider;

    public final Provider<AuthCache> keyProvider;

    public final Provider<ConferenceMapper> tokenProvider;

    /**
     * holderProvider gives the UserMapper, keyProvider the AuthCache and tokenProvider the
     * ConferenceMapper.
     */
    public AuthRepositoryFactory(ContextModule module, Provider<AuthService> serviceProvider, Provider<UserMapper> holderProvider, Provider<AuthCache> keyProvider, Provider<ConferenceMapper> tokenProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.holderProvider = holderProvider;
        this.keyProvider = keyProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final Object get() {
        ContextModule module = this.module;
        AuthService service = serviceProvider.get();
        UserMapper userMapper = holderProvider.get();
        AuthCache authCache = keyProvider.get();
        ConferenceMapper conferenceMapper = tokenProvider.get();
        return new AuthRepositoryModule(module.context, service, userMapper, authCache, conferenceMapper);
    }
}
