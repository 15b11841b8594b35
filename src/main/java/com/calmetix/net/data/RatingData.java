/*
 * Rating with an integer score, optional body text, an author and a last update time.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import com.google.gson.annotations.SerializedName;

public class RatingData {
    public String body;
    public int id;
    /**
     * No range is enforced on the score here, and it reads as 0 when the key is missing.
     */
    @PreferenceKey("rating-score") @SerializedName("rating-score")
    public int ratingScore;
    @PreferenceKey("updated-at") @SerializedName("updated-at")
    public String updatedAt;
    @FieldMarker
    public UserData user;
}
