/*
 * Holds the conversation's last message, read from the last-message key.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import com.google.gson.annotations.SerializedName;

public class ConversationMetaData {
    @PreferenceKey("last-message") @SerializedName("last-message")
    public MessageData lastMessage;
}
