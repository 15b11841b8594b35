package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import serialization.SerializedKey;

import java.util.List;

/**
 * Conversation with both participants and its messages.
 */
public class ConversationData {
    @PreferenceKey("created-at") @SerializedKey("created-at")
    public String createdAt;
    public int id;
    /**
     * Null when the payload omits messages, so callers must check before iterating.
     */
    @FieldMarker
    public List<MessageData> messages;
    public ConversationMetaData meta;
    @FieldMarker
    public UserData recipient;
    @FieldMarker
    public UserData sender;
    @PreferenceKey("updated-at") @SerializedKey("updated-at")
    public String updatedAt;
}
