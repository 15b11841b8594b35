/*
 * Standalone post with a body, an attachment, an optional video, a source type and URL, an author
 * and meta counts, plus the related feed item as raw JSON.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonObject;

public class PostData {
    public PostAttachmentData attachment;
    public String body;
    @PreferenceKey("created-at") @SerializedName("created-at")
    public String createdAt;
    /**
     * Left as a JsonObject, so the surrounding feed item is not parsed into a typed class here.
     */
    @PreferenceKey("feed-item") @FieldMarker @SerializedName("feed-item")
    public JsonObject feedItem;
    public int id;
    public PostMetaData meta;
    @PreferenceKey("source-type") @SerializedName("source-type")
    public String sourceType;
    @PreferenceKey("source-url") @SerializedName("source-url")
    public String sourceUrl;
    @FieldMarker
    public UserData user;
    @PreferenceKey("video-attachment") @SerializedName("video-attachment")
    public VideoAttachmentData videoAttachment;
}
