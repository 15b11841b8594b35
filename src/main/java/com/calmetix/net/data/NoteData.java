package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import serialization.SerializedKey;

/**
 * A user's note, carrying the author and the last update time.
 */
public class NoteData {
    public String body;
    public int id;
    @PreferenceKey("updated-at") @SerializedKey("updated-at")
    public String updatedAt;
    @FieldMarker
    public UserData user;
}
