package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import serialization.SerializedKey;

/**
 * Conference event; the two rating fields are boxed so that null can be told apart from a real
 * zero.
 */
public class EventData {
    public String address;
    @PreferenceKey("average-rating-score") @SerializedKey("average-rating-score")
    public Integer averageRatingScore;
    public String code;
    @PreferenceKey("conference-map-id") @SerializedKey("conference-map-id")
    public int conferenceMapId;
    public String description;
    @PreferenceKey("end-at") @SerializedKey("end-at")
    public String endAt;
    public int id;
    public String instructor;
    @PreferenceKey("is-scheduled") @SerializedKey("is-scheduled")
    public boolean isScheduled;
    public String location;
    public EventMetaData meta;
    public String name;
    @PreferenceKey("ratings-count") @SerializedKey("ratings-count")
    public Integer ratingsCount;
    @PreferenceKey("scheduled-event-id") @SerializedKey("scheduled-event-id")
    public int scheduledEventId;
    @PreferenceKey("short-name") @SerializedKey("short-name")
    public String shortName;
    @PreferenceKey("start-at") @SerializedKey("start-at")
    public String startAt;
    @PreferenceKey("wristband-color") @SerializedKey("wristband-color")
    public String wristbandColor;
}
