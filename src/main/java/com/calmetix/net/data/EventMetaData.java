package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import serialization.SerializedKey;

/**
 * The current user's own note and rating; either is null when absent.
 */
public class EventMetaData {
    @PreferenceKey("my-note") @SerializedKey("my-note")
    public NoteData myNote;
    @PreferenceKey("my-rating") @SerializedKey("my-rating")
    public RatingData myRating;
}
