/*
 * Declares the conference news feed calls: paging feed items, their comments and likers, creating
 * and editing posts, liking, bookmarking, flagging and deactivating items and comments, and
 * browsing contest entries. Most routes nest under
 * conferences/{conferenceId}/feed_items/{feedItemId}, with comment actions adding a comment id;
 * posts are created and changed through a separate posts route, and the hashtag search is scoped
 * to a conference space by String id. Paired actions such as like and unlike or bookmark and
 * unbookmark are distinct POST endpoints, so the caller picks the one matching the wanted state.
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

public interface NewsFeedService {

    /**
     * Sends both page[number] and an optional cursor; Retrofit drops a null nextRequestCursor, so
     * a request can go out with the page number alone.
     */
    @GET("conferences/{conferenceId}/feed_items")
    Single<JsonObject> newsFeedItems(@Path("conferenceId") int conferenceId, @Query("page[number]") int cursor, @Query("cursor") Integer nextRequestCursor);

    @GET("conferences/{conferenceId}/feed_items/{feedItemId}")
    Single<JsonObject> feedItem(@Path("conferenceId") int conferenceId, @Path("feedItemId") int feedItemId);

    /**
     * sort is sent unchanged next to the page number, matching
     * CollectionsService.collectionComments.
     */
    @GET("conferences/{conferenceId}/feed_items/{feedItemId}/comments")
    Single<JsonObject> comments(@Path("conferenceId") int conferenceId,
                             @Path("feedItemId") int feedItemId,
                             @Query("page[number]") int cursor,
                             @Query("sort") String sort);

    @POST("conferences/{conferenceId}/feed_items/{feedItemId}/comments")
    Single<JsonObject> createComment(@Path("conferenceId") int conferenceId,
                                  @Path("feedItemId") int feedItemId,
                                  @Body JsonObject comment);

    /**
     * Comment edits here use PATCH, unlike the PUT used for collection comments.
     */
    @PATCH("conferences/{conferenceId}/feed_items/{feedItemId}/comments/{commentId}")
    Single<JsonObject> updateComment(@Path("conferenceId") int conferenceId,
                                  @Path("feedItemId") int feedItemId,
                                  @Path("commentId") int commentId,
                                  @Body JsonObject commentObjectWrapper);

    /**
     * This DELETE returns no body, while deactivateComment below is a separate POST route that
     * returns JSON.
     */
    @DELETE("conferences/{conferenceId}/feed_items/{feedItemId}/comments/{commentId}")
    Completable deleteComment(@Path("conferenceId") int conferenceId,
                      @Path("feedItemId") int feedItemId,
                      @Path("commentId") int commentId);

    @POST("conferences/{conferenceId}/feed_items/{feedItemId}/comments/{commentId}/deactivate")
    Single<JsonObject> deactivateComment(@Path("conferenceId") int conferenceId,
                                      @Path("feedItemId") int feedItemId,
                                      @Path("commentId") int commentId);

    /**
     * Deactivating a whole feed item is Completable, unlike deactivateComment.
     */
    @POST("conferences/{conferenceId}/feed_items/{feedItemId}/deactivate")
    Completable deactivateFeedItem(@Path("conferenceId") int conferenceId, @Path("feedItemId") int feedItemId);

    @GET("conferences/{conferenceId}/feed_items/{feedItemId}/likes")
    Single<JsonObject> feedItemLikers(@Path("conferenceId") int conferenceId,
                                   @Path("feedItemId") int feedItemId,
                                   @Query("page[number]") int cursor);

    /**
     * Posts are created under posts, not feed_items; postBody is sent as given.
     */
    @POST("conferences/{conferenceId}/posts")
    Single<JsonObject> createPost(@Path("conferenceId") int conferenceId, @Body JsonObject postBody);

    @PATCH("conferences/{conferenceId}/posts/{postId}")
    Single<JsonObject> updatePost(@Path("conferenceId") int conferenceId,
                               @Path("postId") int postId,
                               @Body JsonObject object);

    /**
     * The feedItemId argument fills the postId path segment.
     */
    @DELETE("conferences/{conferenceId}/posts/{postId}")
    Completable deletePostItem(@Path("conferenceId") int conferenceId, @Path("postId") int feedItemId);

    /**
     * Like and unlike return the response JSON as a Single rather than completing empty.
     */
    @POST("conferences/{conferenceId}/feed_items/{feedItemId}/like")
    Single<JsonObject> likeFeedItem(@Path("conferenceId") int conferenceId, @Path("feedItemId") int feedItemId);

    @POST("conferences/{conferenceId}/feed_items/{feedItemId}/unlike")
    Single<JsonObject> unlikeFeedItem(@Path("conferenceId") int conferenceId, @Path("feedItemId") int feedItemId);

    @POST("conferences/{conferenceId}/feed_items/{feedItemId}/comments/{commentId}/like")
    Single<JsonObject> likeComment(@Path("conferenceId") int conferenceId,
                                @Path("feedItemId") int feedItemId,
                                @Path("commentId") int commentId);

    @POST("conferences/{conferenceId}/feed_items/{feedItemId}/comments/{commentId}/unlike")
    Single<JsonObject> unlikeComment(@Path("conferenceId") int conferenceId,
                                  @Path("feedItemId") int feedItemId,
                                  @Path("commentId") int commentId);

    /**
     * Contest entries page by page[number]; the search variant adds a q keyword.
     */
    @GET("conferences/{conferenceId}/contest_entries")
    Single<JsonObject> contestEntries(@Path("conferenceId") int conferenceId, @Query("page[number]") int cursor);

    @GET("conferences/{conferenceId}/contest_entries/search")
    Single<JsonObject> contestEntriesSearch(@Path("conferenceId") int conferenceId,
                                         @Query("q") String keyword,
                                         @Query("page[number]") int cursor);

    /**
     * Bookmark and unbookmark mirror like and unlike: separate body-less POSTs that return JSON.
     */
    @POST("conferences/{conferenceId}/feed_items/{feedItemId}/bookmark")
    Single<JsonObject> bookmarkFeedItem(@Path("conferenceId") int conferenceId, @Path("feedItemId") int feedItemId);

    @POST("conferences/{conferenceId}/feed_items/{feedItemId}/unbookmark")
    Single<JsonObject> unbookmarkFeedItem(@Path("conferenceId") int conferenceId, @Path("feedItemId") int feedItemId);

    /**
     * Unlike the other calls, this search is scoped to a conference space by String id, with the
     * hashtag query and the same optional cursor as newsFeedItems.
     */
    @GET("conference_spaces/{space_id}/feed_items/search")
    Single<JsonObject> searchFeedItems(@Path("space_id") String conferenceSpaceId, @Query("page[number]") int cursor, @Query("hashtag") String query, @Query("cursor") Integer nextRequestCursor);

    /**
     * Flagging has item and comment forms, both body-less POSTs that return JSON.
     */
    @POST("conferences/{conferenceId}/feed_items/{feedItemId}/flag")
    Single<JsonObject> flagFeedItem(@Path("conferenceId") int conferenceId, @Path("feedItemId") int feedItemId);

    @POST("conferences/{conferenceId}/feed_items/{feedItemId}/comments/{commentId}/flag")
    Single<JsonObject> flagComment(@Path("conferenceId") int conferenceId, @Path("feedItemId") int feedItemId, @Path("commentId") int commentId);
}
