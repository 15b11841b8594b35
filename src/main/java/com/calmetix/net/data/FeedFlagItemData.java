package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import serialization.SerializedKey;

/**
 * Flag count for a feed item; a missing value reads as 0.
 */
public class FeedFlagItemData {
    @PreferenceKey("flaggings-count") @SerializedKey("flaggings-count")
    public int flaggingsCount;
    public int id;
}
