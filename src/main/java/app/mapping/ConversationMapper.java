/*
 * Turns conversation payloads into Conversation2 models: parseConversation deserializes JSON into
 * ConversationData, and toConversation fills a ConversationBase builder, using UserMapper for both
 * participants and MessageMapper for the latest message.
 */
package app.mapping;

import base.MapperSource;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmetix.net.data.ConversationData;
import com.calmetix.net.data.MessageData;

import java.util.List;
import java.util.Objects;

import app.text.DateFormats;
import app.model.Conversation2;
import app.model.ConversationBase;

public final class ConversationMapper extends MapperSource {
    public final Gson gson;
    public final PaginationMapper paginator;
    public final UserMapper userMapper;
    public final MessageMapper messageMapper;

    public ConversationMapper(Gson gson, UserMapper userMapper, PaginationMapper paginator, MessageMapper messageMapper) {
        this.gson = gson;
        this.userMapper = userMapper;
        this.paginator = paginator;
        this.messageMapper = messageMapper;
    }

    /**
     * Returns null for an empty object; otherwise the deserialized data goes through
     * toConversation.
     */
    public final Conversation2 parseConversation(JsonObject jsonObject) {
        if (isEmpty(jsonObject)) {
            return null;
        }
        return toConversation((ConversationData) new app.parsing.JsonDeserializer(this.gson).parse(jsonObject, ConversationData.class));
    }

    /**
     * Requires non-null data with a non-null meta, since meta.lastMessage is dereferenced. The
     * messages list must also be non-null, because FluentIterable.from rejects null.
     */
    public final Conversation2 toConversation(ConversationData conversationData) {
        ConversationBase.Builder builder = new ConversationBase.Builder();
        builder.id = conversationData.id;
        builder.recipient = userMapper.toUser(conversationData.recipient);
        builder.sender = userMapper.toUser(conversationData.sender);
        builder.latestMessage = this.messageMapper.toMessage(conversationData.meta.lastMessage);
        builder.createdAt = DateFormats.parseDate(conversationData.createdAt);
        builder.updatedAt = DateFormats.parseDate(conversationData.updatedAt);
        MessageMapper messageMapper = this.messageMapper;
        List<MessageData> list = conversationData.messages;
        Objects.requireNonNull(messageMapper);
        // Each message is mapped through a ConferenceMapFunction built on the message mapper with
        // kind 1, and toList copies the results into an immutable list.
        ConferenceMapFunction mapper = new ConferenceMapFunction(messageMapper, 1);
        builder.messages = com.google.common.collect.FluentIterable.from(list).transform(mapper).toList();
        return builder.build();
    }
}
