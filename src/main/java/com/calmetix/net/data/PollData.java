package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import serialization.SerializedKey;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Poll whose feed item stays raw JSON.
 */
public class PollData {
    public boolean active;
    @PreferenceKey("created-at") @SerializedKey("created-at")
    public String createdAt;
    @PreferenceKey("end-at") @SerializedKey("end-at")
    public String endAt;
    @PreferenceKey("feed-item") @FieldMarker @SerializedKey("feed-item")
    public JsonObject feedItem;
    public int id;
    public PostMetaData meta;
    @PreferenceKey("poll-options") @FieldMarker @SerializedKey("poll-options")
    public List<PollOptionData> pollOptions;
    /**
     * Total responses; each option carries its own count as well.
     */
    @PreferenceKey("poll-responses-count") @SerializedKey("poll-responses-count")
    public int pollResponsesCount;
    public String question;
    @FieldMarker
    public UserData user;
}
