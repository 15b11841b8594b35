package app.features;

import androidx.core.util.Pair;

import app.data.ChatRepository;
import app.data.CompositeMapper;
import app.data.ConversationPageMapper;
import app.model.Conversation2;
import app.model.Message2;
import app.model.ResponseWindow;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Chat use cases over the chat repository: the paged conversation list, one conversation, the
 * paged messages of a conversation, and the conversation with a given user (found, or else
 * created). Every call is scheduled by the repository's subscribe-on transformer.
 */
public final class ResultWrapper {
    public final ChatRepository repository;

    public ResultWrapper(ChatRepository repository) {
        this.repository = repository;
    }

    /**
     * One page of the current user's conversations, with its paging window.
     */
    public final io.reactivex.Single<Pair<List<Conversation2>, ResponseWindow>> fetchConversations(int page) {
        io.reactivex.Single response = repository.chatService.conversations(page).compose(repository.singleTransformer);
        return new io.reactivex.internal.operators.single.SingleMap<>(response, new ConversationPageMapper(repository.converter, 0));
    }

    public final io.reactivex.Single<Conversation2> getConversation(int conversationId) {
        io.reactivex.Single<JsonObject> response = repository.chatService.conversationById(conversationId).compose(repository.singleTransformer);
        return response.map(repository.converter::parseConversation);
    }

    /**
     * One page of a conversation's messages, newest first, with its paging window.
     */
    public final io.reactivex.Single<Pair<List<Message2>, ResponseWindow>> fetchMessages(int conversationId, int page) {
        io.reactivex.Single response = repository.chatService.messagesByConversationId(conversationId, page).compose(repository.singleTransformer);
        return new io.reactivex.internal.operators.single.SingleMap<>(response, new CompositeMapper(repository.mapper, 1));
    }

    /**
     * The conversation between the current user and userId. The server answers 404 when there is
     * none yet; then one is created.
     */
    public final io.reactivex.Single<Conversation2> getConversationWithUser(final int userId) {
        io.reactivex.Single<JsonObject> found = repository.chatService.findConversationByUserId(userId).compose(repository.singleTransformer);
        return found.onErrorResumeNext(throwable -> {
            if (throwable instanceof retrofit2.HttpException && ((retrofit2.HttpException) throwable).code() == 404) {
                return createConversation(userId);
            }
            return io.reactivex.Single.error(throwable);
        }).map(repository.converter::parseConversation);
    }

    /**
     * Request body: {"conversation": {"recipient_id": <userId>}}
     */
    public final io.reactivex.Single<JsonObject> createConversation(int userId) {
        JsonObject request = new JsonObject();
        JsonObject conversation = new JsonObject();
        conversation.addProperty("recipient_id", userId);
        request.add("conversation", conversation);
        return repository.chatService.createConversation(request).compose(repository.singleTransformer);
    }
}
