/*
 * Declares calls that read and update a conference by id, look one up by invite code, and fetch
 * its maps.
 */
package com.calmetix.net.service;

import io.reactivex.Single;

import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ConferenceService {

    /**
     * Same path as conference(); it only adds a fields query string, passed through as given.
     */
    @GET("conferences/{conferenceId}")
    Single<JsonObject> conferenceData(@Path("conferenceId") int conferenceId, @Query("fields") String fields);

    @GET("conferences/{conferenceId}")
    Single<JsonObject> conference(@Path("conferenceId") int conferenceId);

    @GET("conferences/search")
    Single<JsonObject> conferenceByInviteCode(@Query("invite_code") String inviteCode);

    @GET("conferences/{conferenceId}/conference_maps")
    Single<JsonObject> conferenceMaps(@Path("conferenceId") int conferenceId);

    /**
     * conferenceWrapper is sent whole as the PUT body.
     */
    @PUT("conferences/{conferenceId}")
    Single<JsonObject> updateConference(@Path("conferenceId") int conferenceId, @Body JsonObject conferenceWrapper);
}
