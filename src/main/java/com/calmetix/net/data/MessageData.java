package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import serialization.SerializedKey;

/**
 * Chat message; the user-id key is mapped to senderId.
 */
public class MessageData {
    public String body;
    @PreferenceKey("created-at") @SerializedKey("created-at")
    public String createdAt;
    public int id;
    /**
     * Read state; a missing key counts as unread.
     */
    public boolean read;
    @PreferenceKey("user-id") @SerializedKey("user-id")
    public int senderId;
    @PreferenceKey("updated-at") @SerializedKey("updated-at")
    public String updatedAt;
}
