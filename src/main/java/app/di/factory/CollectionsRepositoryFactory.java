/*
 * Assembles a CollectionsRepository from the ContextModule context and five provided
 * collaborators: the collections service, the item and comment mappers, a CommentBody and
 * UserPreferences. Providers are read on each get() in the same order as the constructor
 * arguments. Every repository receives whatever instances those providers' scopes hand out.
 */
package app.di.factory;

import app.data.CollectionsRepository;
import app.data.UserPreferences;
import javax.inject.Provider;
import app.mapping.CollectionItemMapper;
import app.mapping.CommentMapper;
import app.request.CommentBody;

import com.calmetix.net.service.CollectionsService;

public final class CollectionsRepositoryFactory implements Provider {
    public final ContextModule module;

    public final Provider<CollectionsService> serviceProvider;

    public final Provider<CollectionItemMapper> modelProvider;

    public final Provider<CommentMapper> factoryProvider;

    public final Provider<CommentBody> holderProvider;

    public final Provider<UserPreferences> dataProvider;

    /**
     * modelProvider gives the CollectionItemMapper, factoryProvider the CommentMapper,
     * holderProvider the CommentBody and dataProvider the UserPreferences.
     */
    public CollectionsRepositoryFactory(ContextModule module, Provider<CollectionsService> serviceProvider, Provider<CollectionItemMapper> modelProvider, Provider<CommentMapper> factoryProvider, Provider<CommentBody> holderProvider, Provider<UserPreferences> dataProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.modelProvider = modelProvider;
        this.factoryProvider = factoryProvider;
        this.holderProvider = holderProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public final Object get() {
        ContextModule module = this.module;
        CollectionsService service = serviceProvider.get();
        CollectionItemMapper itemMapper = modelProvider.get();
        CommentMapper commentMapper = factoryProvider.get();
        CommentBody commentBody = holderProvider.get();
        UserPreferences preferences = dataProvider.get();
        return new CollectionsRepository(module.context, service, itemMapper, commentMapper, commentBody, preferences);
    }
}
