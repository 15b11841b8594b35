/*
 * Declares the attendee calls for one conference, keyed by an int conferenceId path segment: paged
 * listing, name search, a preview, a sorted top list, a body-less POST to join, and an invite-code
 * lookup. Retrofit builds the implementation from these annotations, and the interface keeps no
 * state between calls.
 */
package com.calmetix.net.service;

import io.reactivex.Single;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoint declarations for conference attendees, each returning a Single over a raw Gson
 * JsonObject, so callers do their own parsing.
 */
public interface AttendeeService {

    /**
     * cursor travels as the page[number] query parameter.
     */
    @GET("conferences/{conferenceId}/attendees")
    Single<JsonObject> attendees(@Path("conferenceId") int conferenceId, @Query("page[number]") int cursor);

    @GET("conferences/{conferenceId}/attendees/preview")
    Single<JsonObject> attendeesPreview(@Path("conferenceId") int conferenceId);

    @GET("conferences/{conferenceId}/attendees/search")
    Single<JsonObject> attendeesByName(@Path("conferenceId") int conferenceId, @Query("name") String name, @Query("page[number]") int cursor);

    @POST("conferences/{conferenceId}/attendees")
    Single<JsonObject> joinConferenceAsCurrentUser(@Path("conferenceId") int conferenceId);

    @GET("conferences/{conferenceId}/attendees/top")
    Single<JsonObject> topAttendees(@Path("conferenceId") int conferenceId, @Query("sort") String sort);

    /**
     * Sends the same request as ConferenceService.conferenceByInviteCode; the path is not nested
     * under a conference, so no conferenceId is needed.
     */
    @GET("conferences/search")
    Single<JsonObject> conferenceByInviteCode(@Query("invite_code") String inviteCode);
}
