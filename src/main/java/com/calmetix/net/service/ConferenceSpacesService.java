/*
 * Declares calls scoped to a conference space identified by a String id: feed and top feed items,
 * paged and searched conference lists, plus creating, updating and removing a conference interest.
 */
package com.calmetix.net.service;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ConferenceSpacesService {

    /**
     * nextRequestCursor is a boxed Integer so it can be null; Retrofit leaves null query values
     * out, so a request can carry only page[number].
     */
    @GET("conference_spaces/{spaceId}/feed_items")
    Single<JsonObject> conferenceSpaceFeedItems(@Path("spaceId") String spaceId, @Query("page[number]") int cursor, @Query("cursor") Integer nextRequestCursor);

    @GET("conference_spaces/{spaceId}/feed_items/top")
    Single<JsonObject> topFeedItems(@Path("spaceId") String spaceId, @Query("limit") int limit, @Query("page[number]") int cursor);

    @GET("conference_spaces/{spaceId}/conferences")
    Single<JsonObject> conferences(@Path("spaceId") String spaceId, @Query("page[number]") int page, @Query("page[size]") int size);

    @GET("conference_spaces/{spaceId}/conferences/search")
    Single<JsonObject> conferencesSearch(@Path("spaceId") String spaceId, @Query("q") String query, @Query("page[number]") int cursor);

    @POST("conference_interests")
    Single<JsonObject> conferenceInterest(@Body JsonObject interest);

    /**
     * Interest update and removal address the interest by the conference id in the path, not by a
     * separate interest id.
     */
    @DELETE("conference_interests/{conferenceId}")
    Completable removeConferenceInterest(@Path("conferenceId") int conferenceId);

    @PUT("conference_interests/{conferenceId}")
    Single<JsonObject> updateConferenceInterest(@Path("conferenceId") int conferenceId, @Body JsonObject interest);
}
