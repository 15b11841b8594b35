package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import serialization.SerializedKey;

/**
 * News feed entry; the content may be either a post or a poll.
 */
public class NewsFeedItemData {
    @PreferenceKey("created-at") @SerializedKey("created-at")
    public String createdAt;
    @PreferenceKey("feed-content") @FieldMarker @SerializedKey("feed-content")
    public PostAndPollData feedContent;
    public int id;
    public boolean sticky;
}
