/*
 * Assembles a ChatRepository from the ContextModule context, the chat service, a ChatCache and the
 * conversation and message mappers. Every collaborator is pulled from its provider on each get().
 * Several repositories see the same cache only if the ChatCache provider hands back one instance.
 */
package app.di.factory;

import app.data.ChatRepository;
import javax.inject.Provider;
import app.mapping.ConversationMapper;
import app.mapping.MessageMapper;
import app.request.ChatCache;

import com.calmetix.net.service.ChatService;

public final class ChatRepositoryFactory implements Provider {
    public final ContextModule module;

    public final Provider<ChatService> serviceProvider;

    public final Provider<ChatCache> adapterProvider;

    public final Provider<ConversationMapper> modelProvider;

    public final Provider<MessageMapper> cacheProvider;

    /**
     * adapterProvider yields the ChatCache, modelProvider the ConversationMapper and cacheProvider
     * the MessageMapper.
     */
    public ChatRepositoryFactory(ContextModule module, Provider<ChatService> serviceProvider, Provider<ChatCache> adapterProvider, Provider<ConversationMapper> modelProvider, Provider<MessageMapper> cacheProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.adapterProvider = adapterProvider;
        this.modelProvider = modelProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        ContextModule module = this.module;
        ChatService service = serviceProvider.get();
        ChatCache chatCache = adapterProvider.get();
        ConversationMapper conversationMapper = modelProvider.get();
        MessageMapper messageMapper = cacheProvider.get();
        return new ChatRepository(module.context, service, chatCache, conversationMapper, messageMapper);
    }
}
