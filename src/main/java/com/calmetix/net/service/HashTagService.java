/*
 * Declares hashtag lookups, each in two forms: scoped to a conference by int id or to a conference
 * space by String id.
 */
package com.calmetix.net.service;

import io.reactivex.Single;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HashTagService {

    @GET("hashtags/trending")
    Single<JsonObject> trending(@Query("conference_id") int conferenceId);

    /**
     * Same path as trending; sending conference_space_id instead of conference_id switches the
     * scope.
     */
    @GET("hashtags/trending")
    Single<JsonObject> trendingGlobal(@Query("conference_space_id") String conferenceSpaceId);

    @GET("hashtags/search")
    Single<JsonObject> search(@Query("name") String name,
                           @Query("conference_id") int conferenceId,
                           @Query("limit") int limit);

    @GET("hashtags/search")
    Single<JsonObject> searchByConferenceSpace(@Query("name") String name,
                                            @Query("conference_space_id") String conferenceSpaceId,
                                            @Query("limit") int limit);
}
