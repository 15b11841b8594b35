/*
 * Feed item id together with the count from its flaggings-count key.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import com.google.gson.annotations.SerializedName;

public class FeedFlagItemData {
    @PreferenceKey("flaggings-count") @SerializedName("flaggings-count")
    public int flaggingsCount;
    public int id;
}
