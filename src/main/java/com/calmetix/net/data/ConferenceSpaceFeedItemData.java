package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import serialization.SerializedKey;

/**
 * Feed entry in a conference space; its content shares the post and poll shape used by the news
 * feed.
 */
public class ConferenceSpaceFeedItemData {
    @PreferenceKey("conference") @FieldMarker @SerializedKey("conference")
    public ConferenceData conferenceData;
    @PreferenceKey("created-at") @SerializedKey("created-at")
    public String createdAt;
    @PreferenceKey("feed-content") @FieldMarker @SerializedKey("feed-content")
    public PostAndPollData feedContent;
    public int id;
    /**
     * A missing sticky key reads as false.
     */
    public boolean sticky;
}
