/*
 * Declares calls for content collections and their items: listing collections in a conference
 * space, paging items, and the comment and like actions on an item and on its comments, plus a
 * multipart upload that creates an item. Item paths nest collection_items under
 * content_collections/{collectionId}, so most calls need both ids and comment calls add a third;
 * the upload instead posts to a top-level collection_items route with no collection id. Like and
 * unlike are separate POST endpoints, so the caller picks the one matching the wanted state.
 */
package com.calmetix.net.service;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CollectionsService {

    /**
     * The space id is a String query value, unlike the int path ids elsewhere; page size is sent
     * explicitly as page[size] next to the page[number] cursor.
     */
    @GET("content_collections")
    Single<JsonObject> collections(@Query("conference_space_id") String conferenceSpaceId, @Query("page[number]") int cursor, @Query("page[size]") int pageSize);

    @GET("content_collections/{collectionId}/collection_items")
    Single<JsonObject> collection(@Path("collectionId") int collectionId, @Query("page[number]") int cursor);

    @GET("content_collections/{collectionId}/collection_items/{collectionItemId}")
    Single<JsonObject> collectionItem(@Path("collectionId") int collectionId,
                                   @Path("collectionItemId") int collectionItemId);

    /**
     * Paged by page[number], with the sort string passed through unchanged.
     */
    @GET("content_collections/{collectionId}/collection_items/{collectionItemId}/comments")
    Single<JsonObject> collectionComments(@Path("collectionId") int collectionId,
                                       @Path("collectionItemId") int collectionItemId,
                                       @Query("page[number]") int cursor,
                                       @Query("sort") String sort);

    @POST("content_collections/{collectionId}/collection_items/{collectionItemId}/comments")
    Single<JsonObject> addCollectionComment(@Path("collectionId") int collectionId,
                                         @Path("collectionItemId") int collectionItemId,
                                         @Body JsonObject comment);


    /**
     * Comment edits use PUT here, whereas NewsFeedService.updateComment uses PATCH for feed
     * comments.
     */
    @PUT("content_collections/{collectionId}/collection_items/{collectionItemId}/comments/{commentId}")
    Single<JsonObject> editCollectionComment(@Path("collectionId") int collectionId,
                                          @Path("collectionItemId") int collectionItemId,
                                          @Path("commentId") int commentId,
                                          @Body JsonObject comment);

    /**
     * Completable: the caller learns only whether the delete succeeded.
     */
    @DELETE("content_collections/{collectionId}/collection_items/{collectionItemId}/comments/{commentId}")
    Completable deleteCollectionComment(@Path("collectionId") int collectionId,
                                @Path("collectionItemId") int collectionItemId,
                                @Path("commentId") int commentId);

    /**
     * Lists who liked the item, one page[number] page at a time.
     */
    @GET("content_collections/{collectionId}/collection_items/{collectionItemId}/likes")
    Single<JsonObject> collectionItemLikes(@Path("collectionId") int collectionId,
                                        @Path("collectionItemId") int collectionItemId,
                                        @Query("page[number]") int cursor);

    /**
     * Unlike the delete calls, like and unlike return the response JSON as a Single.
     */
    @POST("content_collections/{collectionId}/collection_items/{collectionItemId}/like")
    Single<JsonObject> likeCollectionItem(@Path("collectionId") int collectionId,
                                       @Path("collectionItemId") int collectionItemId);

    @POST("content_collections/{collectionId}/collection_items/{collectionItemId}/unlike")
    Single<JsonObject> unlikeCollectionItem(@Path("collectionId") int collectionId,
                                         @Path("collectionItemId") int collectionItemId);

    /**
     * Comment likes add the comment id as a third path segment but otherwise mirror the item like
     * and unlike calls.
     */
    @POST("content_collections/{collectionId}/collection_items/{collectionItemId}/comments/{commentId}/like")
    Single<JsonObject> likeCollectionComment(@Path("collectionId") int collectionId,
                                          @Path("collectionItemId") int collectionItemId,
                                          @Path("commentId") int commentId);

    @POST("content_collections/{collectionId}/collection_items/{collectionItemId}/comments/{commentId}/unlike")
    Single<JsonObject> unlikeCollectionComment(@Path("collectionId") int collectionId,
                                            @Path("collectionItemId") int collectionItemId,
                                            @Path("commentId") int commentId);

    @Multipart
    @POST("collection_items")
    Completable addCollectionItem(
            @Part("collection_item[title]") RequestBody title,
            @Part("collection_item[body]") RequestBody body,
            @Part("collection_item[year_completed]") RequestBody year,
            @Part("collection_item[contributor_names]") RequestBody contributors,
            @Part("collection_item[tags]") RequestBody tags,
            @Part MultipartBody.Part file);
}
