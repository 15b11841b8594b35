/*
 * Feed content that can be either a post or a poll, so it carries the fields of both. Posts use
 * the body, attachments, video and source fields, and polls use the question, options, counts and
 * end time. The type string is read as it arrives, and which group of fields is filled is not
 * checked here.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostAndPollData {
    /**
     * Poll fields such as active and pollResponsesCount are primitives, so on a post they read as
     * false and 0 rather than null.
     */
    public boolean active;
    public PostAttachmentData attachment;
    public String body;
    @PreferenceKey("created-at") @SerializedName("created-at")
    public String createdAt;
    @PreferenceKey("end-at") @SerializedName("end-at")
    public String endAt;
    public int id;
    @PreferenceKey("media-attachments") @FieldMarker @SerializedName("media-attachments")
    public List<MediaAttachmentData> mediaAttachments;
    public PostMetaData meta;
    @PreferenceKey("poll-options") @FieldMarker @SerializedName("poll-options")
    public List<PollOptionData> pollOptions;
    @PreferenceKey("poll-responses-count") @SerializedName("poll-responses-count")
    public int pollResponsesCount;
    public String question;
    @PreferenceKey("short-body") @SerializedName("short-body")
    public String shortBody;
    @PreferenceKey("source-type") @SerializedName("source-type")
    public String sourceType;
    @PreferenceKey("source-url") @SerializedName("source-url")
    public String sourceUrl;
    /**
     * Unannotated, so it is filled from the JSON key type as it is.
     */
    public String type;
    @FieldMarker
    public UserData user;
    @PreferenceKey("video-attachment") @SerializedName("video-attachment")
    public VideoAttachmentData videoAttachment;
}
