/*
 * Conversation between a sender and a recipient, with its messages, a last-message summary in
 * meta, and raw created and updated timestamps.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConversationData {
    @PreferenceKey("created-at") @SerializedName("created-at")
    public String createdAt;
    public int id;
    /**
     * Holds the messages as sent, so it is null if the key is missing and empty if the array is
     * empty.
     */
    @FieldMarker
    public List<MessageData> messages;
    public ConversationMetaData meta;
    @FieldMarker
    public UserData recipient;
    @FieldMarker
    public UserData sender;
    @PreferenceKey("updated-at") @SerializedName("updated-at")
    public String updatedAt;
}
