/*
 * Declares calls under users/dorlalin: listing entries with or without a status filter, sending a
 * request, accepting or declining one by its String id, and reading another user's entries or
 * those in common.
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

public interface KonnectionService {

    /**
     * Same path as dorlalinWithStatus but with no status filter.
     */
    @GET("users/dorlalin")
    Single<JsonObject> dorlalin();

    @GET("users/dorlalin")
    Single<JsonObject> dorlalinWithStatus(@Query("status") String status);

    @POST("users/dorlalin")
    Single<JsonObject> konnectionRequest(@Body JsonObject body);

    /**
     * Accept is a body-less PATCH and decline a DELETE, both keyed by the same String id.
     */
    @PATCH("users/dorlalin/{id}")
    Single<JsonObject> acceptKonnection(@Path("id") String konnectionId);

    @DELETE("users/dorlalin/{id}")
    Completable declineKonnection(@Path("id") String konnectionId);

    @GET("users/{userId}/dorlalin/in_common")
    Single<JsonObject> userDorlalinInCommon(@Path("userId") int userId);

    /**
     * konnectionStatus is sent as the status query parameter.
     */
    @GET("users/{userId}/dorlalin")
    Single<JsonObject> userDorlalinWithStatus(@Path("userId") int userId, @Query("status") String konnectionStatus);
}
