package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import serialization.SerializedKey;

import java.util.List;

/**
 * Union of post and poll fields; which ones are filled depends on the type.
 */
public class PostAndPollData {
    public boolean active;
    public PostAttachmentData attachment;
    public String body;
    @PreferenceKey("created-at") @SerializedKey("created-at")
    public String createdAt;
    @PreferenceKey("end-at") @SerializedKey("end-at")
    public String endAt;
    public int id;
    @PreferenceKey("media-attachments") @FieldMarker @SerializedKey("media-attachments")
    public List<MediaAttachmentData> mediaAttachments;
    public PostMetaData meta;
    @PreferenceKey("poll-options") @FieldMarker @SerializedKey("poll-options")
    public List<PollOptionData> pollOptions;
    @PreferenceKey("poll-responses-count") @SerializedKey("poll-responses-count")
    public int pollResponsesCount;
    public String question;
    @PreferenceKey("short-body") @SerializedKey("short-body")
    public String shortBody;
    @PreferenceKey("source-type") @SerializedKey("source-type")
    public String sourceType;
    @PreferenceKey("source-url") @SerializedKey("source-url")
    public String sourceUrl;
    /**
     * Raw server type string that tells a post from a poll.
     */
    public String type;
    @FieldMarker
    public UserData user;
    @PreferenceKey("video-attachment") @SerializedKey("video-attachment")
    public VideoAttachmentData videoAttachment;
}
