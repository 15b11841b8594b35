package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import serialization.SerializedKey;

/**
 * Holds only the newest message, used to preview a conversation.
 */
public class ConversationMetaData {
    @PreferenceKey("last-message") @SerializedKey("last-message")
    public MessageData lastMessage;
}
