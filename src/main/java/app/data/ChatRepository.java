/*
 * Holds the chat service, the chat cache and the conversation and message mappers for chat
 * features. Through BaseService, it also gets the shared transformers, connectivity manager and
 * error mapper built from the given Context.
 */
package app.data;

import android.content.Context;

import app.mapping.ConversationMapper;
import app.mapping.MessageMapper;
import app.request.ChatCache;

import com.calmetix.net.service.ChatService;

public final class ChatRepository extends BaseService {
    public final ChatService chatService;
    public final ChatCache cacheStore;
    public final ConversationMapper converter;
    public final MessageMapper mapper;

    public ChatRepository(Context context, ChatService chatService, ChatCache cacheStore, ConversationMapper converter, MessageMapper mapper) {
        super(context);
        this.chatService = chatService;
        this.cacheStore = cacheStore;
        this.converter = converter;
        this.mapper = mapper;
    }
}
