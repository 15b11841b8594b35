/*
 * Feed entry in a conference space, holding the content item, the conference it belongs to, a
 * creation time and a sticky flag.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import com.google.gson.annotations.SerializedName;

public class ConferenceSpaceFeedItemData {
    @PreferenceKey("conference") @FieldMarker @SerializedName("conference")
    public ConferenceData conferenceData;
    @PreferenceKey("created-at") @SerializedName("created-at")
    public String createdAt;
    @PreferenceKey("feed-content") @FieldMarker @SerializedName("feed-content")
    public PostAndPollData feedContent;
    public int id;
    public boolean sticky;
}
