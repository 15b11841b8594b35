/*
 * Assembles an AttendeeRepositoryModule from the context held by ContextModule and three
 * collaborators pulled from providers. The context is fixed at construction, but the service and
 * both mappers are fetched on every get(). Whether repositories share those collaborators
 * therefore depends on how the providers are scoped.
 */
package app.di.factory;

import app.data.AttendeeRepositoryModule;
import javax.inject.Provider;
import app.mapping.ConferenceMapper;
import app.mapping.UserMapper;

import com.calmetix.net.service.AttendeeService;

public final class AttendeeRepositoryFactory implements Provider {
    public final ContextModule module;

    public final Provider<AttendeeService> serviceProvider;

    public final Provider<UserMapper> modelProvider;

    public final Provider<ConferenceMapper> keyProvider;

    /**
     * modelProvider supplies the UserMapper and keyProvider the ConferenceMapper, whatever their
     * names suggest.
     */
    public AttendeeRepositoryFactory(ContextModule module, Provider<AttendeeService> serviceProvider, Provider<UserMapper> modelProvider, Provider<ConferenceMapper> keyProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.modelProvider = modelProvider;
        this.keyProvider = keyProvider;
    }

    @Override
    public final Object get() {
        ContextModule module = this.module;
        AttendeeService service = serviceProvider.get();
        UserMapper userMapper = modelProvider.get();
        ConferenceMapper conferenceMapper = keyProvider.get();
        return new AttendeeRepositoryModule(module.context, service, userMapper, conferenceMapper);
    }
}
