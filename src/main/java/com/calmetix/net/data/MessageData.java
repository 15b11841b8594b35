/*
 * Single chat message with a body, a read flag and raw timestamps.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import com.google.gson.annotations.SerializedName;

public class MessageData {
    public String body;
    @PreferenceKey("created-at") @SerializedName("created-at")
    public String createdAt;
    public int id;
    public boolean read;
    @PreferenceKey("user-id") @SerializedName("user-id")
    public int senderId;
    @PreferenceKey("updated-at") @SerializedName("updated-at")
    public String updatedAt;
}
