package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import serialization.SerializedKey;

/**
 * An event the user has on their schedule.
 */
public class UserEventData {
    @PreferenceKey("conference-event") @FieldMarker @SerializedKey("conference-event")
    public EventData event;
    public int id;
}
