/*
 * News feed entry wrapping one PostAndPollData with an id, a creation time and a sticky flag. It
 * has the same shape as the conference-space entry, but without the conference.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import com.google.gson.annotations.SerializedName;

public class NewsFeedItemData {
    @PreferenceKey("created-at") @SerializedName("created-at")
    public String createdAt;
    @PreferenceKey("feed-content") @FieldMarker @SerializedName("feed-content")
    public PostAndPollData feedContent;
    public int id;
    public boolean sticky;
}
