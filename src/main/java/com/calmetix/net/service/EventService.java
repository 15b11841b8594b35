/*
 * Declares calls for a conference's events and for an attendee's schedule within it. Event lists
 * page by page[number] or filter by name or day through one search path; schedule entries live
 * under attendees/{attendeeId}/scheduled_events, so adding and removing need the attendee id as
 * well as the conference id. Ratings and notes nest under a single event, are created with POST
 * and are changed with PUT by their own id.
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

public interface EventService {

    @GET("conferences/{conferenceId}/conference_events/{eventId}")
    Single<JsonObject> conferenceEvent(@Path("conferenceId") int conferenceId, @Path("eventId") int eventId);

    @GET("conferences/{conferenceId}/conference_events")
    Single<JsonObject> conferenceEvents(@Path("conferenceId") int conferenceId, @Query("page[number]") int cursor);

    /**
     * Shares its path with conferenceEventsByDay; only the query key, name or date, selects the
     * filter.
     */
    @GET("conferences/{conferenceId}/conference_events/search")
    Single<JsonObject> conferenceEventsByName(@Path("conferenceId") int conferenceId, @Query("name") String name);

    /**
     * day goes out as a raw string in the date parameter, so the caller must format it as the
     * server expects.
     */
    @GET("conferences/{conferenceId}/conference_events/search")
    Single<JsonObject> conferenceEventsByDay(@Path("conferenceId") int conferenceId, @Query("date") String day);

    /**
     * The userId argument fills the attendeeId path segment.
     */
    @GET("conferences/{conferenceId}/attendees/{attendeeId}/scheduled_events")
    Single<JsonObject> userEvents(@Path("conferenceId") int conferenceId, @Path("attendeeId") int userId, @Query("page[number]") int cursor);

    @POST("conferences/{conferenceId}/attendees/{attendeeId}/scheduled_events")
    Single<JsonObject> addEventToSchedule(@Path("conferenceId") int conferenceId, @Path("attendeeId") int userId, @Body JsonObject scheduledEventObject);

    /**
     * eventId is the last segment under scheduled_events; Completable carries no body back.
     */
    @DELETE("conferences/{conferenceId}/attendees/{attendeeId}/scheduled_events/{eventId}")
    Completable removeEventFromSchedule(@Path("conferenceId") int conferenceId, @Path("attendeeId") int userId, @Path("eventId") int eventId);

    @GET("conferences/{conferenceId}/attendees/{attendeeId}/scheduled_events/search")
    Single<JsonObject> userEventsByDay(@Path("conferenceId") int conferenceId, @Path("attendeeId") int userId, @Query("date") String day);

    /**
     * Ratings are read without a page cursor.
     */
    @GET("conferences/{conferenceId}/conference_events/{eventId}/ratings")
    Single<JsonObject> eventRatings(@Path("conferenceId") int conferenceId,  @Path("eventId") int eventId);

    @POST("conferences/{conferenceId}/conference_events/{eventId}/ratings")
    Single<JsonObject> addEventRating(@Path("conferenceId") int conferenceId, @Path("eventId") int eventId, @Body JsonObject ratingBody);

    @PUT("conferences/{conferenceId}/conference_events/{eventId}/ratings/{ratingId}")
    Single<JsonObject> updateEventRating(@Path("conferenceId") int conferenceId, @Path("eventId") int eventId, @Path("ratingId") int ratingId, @Body JsonObject body);

    @PUT("conferences/{conferenceId}/conference_events/{eventId}/notes/{noteId}")
    Single<JsonObject> updateEventNote(@Path("conferenceId") int conferenceId, @Path("eventId") int eventId,  @Path("noteId") int noteId, @Body JsonObject body);

    @POST("conferences/{conferenceId}/conference_events/{eventId}/notes")
    Single<JsonObject> addEventNote(@Path("conferenceId") int conferenceId, @Path("eventId") int eventId, @Body JsonObject body);
}
