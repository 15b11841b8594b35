package com.calmetix.net.service;

import be.b_2;
import be.u_2;

import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit endpoint declarations for conference polls and poll responses.
 */
public interface PollService {

    @POST("conferences/{conferenceId}/polls")
    u_2<JsonObject> createPoll(@Path("conferenceId") int conferenceId, @Body JsonObject pollWrapper);

    @DELETE("conferences/{conferenceId}/polls/{pollId}")
    b_2 deletePoll(@Path("conferenceId") int conferenceId, @Path("pollId") int pollId);

    /**
     * Returns b_2 like the delete call, so no response JSON from the server reaches the caller.
     */
    @POST("conferences/{conferenceId}/polls/{pollId}/poll_responses")
    b_2 createPollResponse(@Path("conferenceId") int conferenceId, @Path("pollId") int pollId, @Body JsonObject pollResponseWrapper);
}
