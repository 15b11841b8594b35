package app.request;

import com.google.gson.JsonObject;

public final class RatingBody {

    public final JsonObject buildRating(float rating, String feedback) {
        JsonObject object = new JsonObject();
        JsonObject ratingObj = new JsonObject();
        // The score is scaled by ten and truncated toward zero, so 4.5 gives 45 and 3.99 gives 39.
        ratingObj.addProperty("rating_score", (int) (rating * 10));
        ratingObj.addProperty("body", feedback);
        object.add("rating", ratingObj);
        return object;
    }

    /**
     * The request body for a rating, under the name the rate session screen calls it by.
     */
    public final JsonObject toJson(float rating, String feedback) {
        return buildRating(rating, feedback);
    }
}
