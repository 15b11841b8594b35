/*
 * Wraps an event read from conference-event, with its own id kept separate from the event's id.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import com.google.gson.annotations.SerializedName;

public class UserEventData {
    @PreferenceKey("conference-event") @FieldMarker @SerializedName("conference-event")
    public EventData event;
    public int id;
}
