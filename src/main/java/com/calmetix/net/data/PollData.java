/*
 * Poll with a question, options, a response count, an active flag, an end time, an author and
 * post-style metadata, plus the related feed item as raw JSON.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonObject;

import java.util.List;

public class PollData {
    public boolean active;
    @PreferenceKey("created-at") @SerializedName("created-at")
    public String createdAt;
    @PreferenceKey("end-at") @SerializedName("end-at")
    public String endAt;
    @PreferenceKey("feed-item") @FieldMarker @SerializedName("feed-item")
    public JsonObject feedItem;
    public int id;
    public PostMetaData meta;
    @PreferenceKey("poll-options") @FieldMarker @SerializedName("poll-options")
    public List<PollOptionData> pollOptions;
    /**
     * Total number of responses for the whole poll, while each PollOptionData also carries its own
     * count.
     */
    @PreferenceKey("poll-responses-count") @SerializedName("poll-responses-count")
    public int pollResponsesCount;
    public String question;
    @FieldMarker
    public UserData user;
}
