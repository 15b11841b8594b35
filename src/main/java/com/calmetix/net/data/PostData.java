package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import serialization.SerializedKey;

import com.google.gson.JsonObject;

/**
 * A single post, with its feed item kept as raw JSON.
 */
public class PostData {
    public PostAttachmentData attachment;
    public String body;
    @PreferenceKey("created-at") @SerializedKey("created-at")
    public String createdAt;
    @PreferenceKey("feed-item") @FieldMarker @SerializedKey("feed-item")
    public JsonObject feedItem;
    public int id;
    public PostMetaData meta;
    @PreferenceKey("source-type") @SerializedKey("source-type")
    public String sourceType;
    @PreferenceKey("source-url") @SerializedKey("source-url")
    public String sourceUrl;
    @FieldMarker
    public UserData user;
    @PreferenceKey("video-attachment") @SerializedKey("video-attachment")
    public VideoAttachmentData videoAttachment;
}
