package mappers;

import app.mapping.MessageMapper;

import com.calmetix.net.data.MessageData;
import com.google.gson.JsonObject;

/**
 * Maps the JSON:API document of one message, as ChatService.createMessage answers it, to a
 * Message2 through the MessageMapper. The kind is the one its only caller, the send button of
 * ChatDiscussionActivity, passes (2).
 */
public final class MessageMapFunction implements io.reactivex.functions.Function {
    public final MessageMapper mapper;
    public final int kind;

    public MessageMapFunction(MessageMapper mapper, int kind) {
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        JsonObject document = (JsonObject) obj;
        MessageData data = (MessageData) new app.parsing.JsonDeserializer(mapper.gson).parse(document, MessageData.class);
        return mapper.toMessage(data);
    }
}
