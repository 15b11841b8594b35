/*
 * Declares poll calls for a conference: create a poll, delete it, and post a response to it, with
 * pollWrapper and pollResponseWrapper sent as given.
 */
package com.calmetix.net.service;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PollService {

    @POST("conferences/{conferenceId}/polls")
    Single<JsonObject> createPoll(@Path("conferenceId") int conferenceId, @Body JsonObject pollWrapper);

    /**
     * Needs both the conference and poll ids in the path and returns no body.
     */
    @DELETE("conferences/{conferenceId}/polls/{pollId}")
    Completable deletePoll(@Path("conferenceId") int conferenceId, @Path("pollId") int pollId);

    /**
     * Returns Completable like the delete call, so no response JSON from the server reaches the caller.
     */
    @POST("conferences/{conferenceId}/polls/{pollId}/poll_responses")
    Completable createPollResponse(@Path("conferenceId") int conferenceId, @Path("pollId") int pollId, @Body JsonObject pollResponseWrapper);
}
