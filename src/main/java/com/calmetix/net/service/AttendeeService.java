package com.calmetix.net.service;

import be.u_2;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoint declarations for conference attendees, each returning a u_2 over a raw Gson
 * JsonObject, so callers do their own parsing.
 */
public interface AttendeeService {

    @GET("conferences/{conferenceId}/attendees")
    u_2<JsonObject> attendees(@Path("conferenceId") int conferenceId, @Query("page[number]") int cursor);

    @GET("conferences/{conferenceId}/attendees/preview")
    u_2<JsonObject> attendeesPreview(@Path("conferenceId") int conferenceId);

    @GET("conferences/{conferenceId}/attendees/search")
    u_2<JsonObject> attendeesByName(@Path("conferenceId") int conferenceId, @Query("name") String name, @Query("page[number]") int cursor);

    /**
     * A POST with no body; the server takes the joining user from the request's credentials rather
     * than from any parameter.
     */
    @POST("conferences/{conferenceId}/attendees")
    u_2<JsonObject> joinConferenceAsCurrentUser(@Path("conferenceId") int conferenceId);

    @GET("conferences/{conferenceId}/attendees/top")
    u_2<JsonObject> topAttendees(@Path("conferenceId") int conferenceId, @Query("sort") String sort);

    /**
     * Same path and query as ConferenceService.conferenceByInviteCode, so a change to one endpoint
     * should be matched in the other.
     */
    @GET("conferences/search")
    u_2<JsonObject> conferenceByInviteCode(@Query("invite_code") String inviteCode);
}
