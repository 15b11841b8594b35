package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import serialization.SerializedKey;

/**
 * A user's rating with an optional body.
 */
public class RatingData {
    public String body;
    public int id;
    @PreferenceKey("rating-score") @SerializedKey("rating-score")
    public int ratingScore;
    @PreferenceKey("updated-at") @SerializedKey("updated-at")
    public String updatedAt;
    @FieldMarker
    public UserData user;
}
