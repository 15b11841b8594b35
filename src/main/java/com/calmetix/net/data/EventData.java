/*
 * Scheduled session record with name, times, place, instructor, wristband colour, map link, a
 * rating summary, and the my-note and my-rating entries reached through meta.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import com.google.gson.annotations.SerializedName;

public class EventData {
    public String address;
    @PreferenceKey("average-rating-score") @SerializedName("average-rating-score")
    public Integer averageRatingScore;
    public String code;
    @PreferenceKey("conference-map-id") @SerializedName("conference-map-id")
    public int conferenceMapId;
    public String description;
    @PreferenceKey("end-at") @SerializedName("end-at")
    public String endAt;
    public int id;
    public String instructor;
    @PreferenceKey("is-scheduled") @SerializedName("is-scheduled")
    public boolean isScheduled;
    public String location;
    public EventMetaData meta;
    public String name;
    @PreferenceKey("ratings-count") @SerializedName("ratings-count")
    public Integer ratingsCount;
    /**
     * Primitive like conferenceMapId, so it is 0 when absent, and it sits alongside the
     * isScheduled flag.
     */
    @PreferenceKey("scheduled-event-id") @SerializedName("scheduled-event-id")
    public int scheduledEventId;
    @PreferenceKey("short-name") @SerializedName("short-name")
    public String shortName;
    @PreferenceKey("start-at") @SerializedName("start-at")
    public String startAt;
    @PreferenceKey("wristband-color") @SerializedName("wristband-color")
    public String wristbandColor;
}
