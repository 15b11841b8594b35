/*
 * Text note with its author and last update time, the same type that an event's my-note key holds.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import com.google.gson.annotations.SerializedName;

public class NoteData {
    public String body;
    public int id;
    @PreferenceKey("updated-at") @SerializedName("updated-at")
    public String updatedAt;
    @FieldMarker
    public UserData user;
}
