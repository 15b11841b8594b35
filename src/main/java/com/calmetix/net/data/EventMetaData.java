/*
 * Meta block of an event carrying the my-note and my-rating entries, each of which is null when
 * its key is absent.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import com.google.gson.annotations.SerializedName;

public class EventMetaData {
    @PreferenceKey("my-note") @SerializedName("my-note")
    public NoteData myNote;
    @PreferenceKey("my-rating") @SerializedName("my-rating")
    public RatingData myRating;
}
