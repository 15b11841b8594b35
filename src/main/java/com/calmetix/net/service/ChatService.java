/*
 * Declares conversation and message calls under users/conversations: paged conversation lists,
 * lookup by id or by a user id, creating conversations, and reading, creating, editing and
 * deleting messages. Every message path nests under its conversation, so each message call needs
 * the conversation id, plus the message id where one message is addressed.
 */
package com.calmetix.net.service;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChatService {

    @GET("users/conversations/{conversationId}/messages")
    Single<JsonObject> messagesByConversationId(@Path("conversationId") int conversationId, @Query("page[number]") int cursor);

    @GET("users/conversations/{conversationId}/messages/{messageId}")
    Single<JsonObject> messageById(@Path("conversationId") int conversationId, @Path("messageId") int messageId);

    /**
     * body is serialized as given, so the caller builds its JSON shape.
     */
    @PATCH("users/conversations/{conversationId}/messages/{messageId}")
    Single<JsonObject> updateMessage(@Path("conversationId") int conversationId,
                                  @Path("messageId") int messageId,
                                  @Body JsonObject body);

    /**
     * Completable, so a successful delete hands no response body to the caller.
     */
    @DELETE("users/conversations/{conversationId}/messages/{messageId}")
    Completable deleteMessage(@Path("conversationId") int conversationId, @Path("messageId") int messageId);

    @POST("users/conversations/{conversationId}/messages")
    Single<JsonObject> createMessage(@Path("conversationId") int conversationId, @Body JsonObject body);

    @GET("users/conversations")
    Single<JsonObject> conversations(@Query("page[number]") int cursor);

    @POST("users/conversations")
    Single<JsonObject> createConversation(@Body JsonObject conversationBody);

    @GET("users/conversations/{conversationId}")
    Single<JsonObject> conversationById(@Path("conversationId") int conversationId);

    /**
     * Looks a conversation up by a user id sent as the user_id query parameter, not by
     * conversation id.
     */
    @GET("users/conversations/search")
    Single<JsonObject> findConversationByUserId(@Query("user_id") int userId);
}
