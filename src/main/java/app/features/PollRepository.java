/*
 * Sends a user's choice in a poll on a feed item to the poll service, as a Completable that
 * completes when the request succeeds.
 */
package app.features;

import com.google.gson.JsonObject;
import com.calmetix.net.service.PollService;

public final class PollRepository {

    public final app.data.PollRepository api;

    public PollRepository(final app.data.PollRepository api) {
        this.api = api;
    }

    public final io.reactivex.Completable submitPollResponse(
            final int feedItemId,
            final int pollId,
            final int optionId) {
        PollService pollService = api.pollService;
        JsonObject body = new JsonObject();
        JsonObject pollResponse = new JsonObject();
        // The body nests the option id: for optionId 3 it is
        // {"poll_response":{"poll_option_id":3}}.
        pollResponse.addProperty("poll_option_id", optionId);
        body.add("poll_response", pollResponse);
        return pollService
                .createPollResponse(
                        feedItemId,
                        pollId,
                        body)
                .compose(api.serviceCallTransformer);
    }

    /**
     * Sends a poll vote (submitPollResponse) under the name the feature code uses.
     */
    public final io.reactivex.Completable vote(final int feedItemId, final int pollId, final int optionId) {
        return submitPollResponse(feedItemId, pollId, optionId);
    }
}
