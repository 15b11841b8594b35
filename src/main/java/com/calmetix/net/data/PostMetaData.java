/*
 * Per-post counters and flags covering bookmark, like and comment figures, plus the poll response
 * status.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import com.google.gson.annotations.SerializedName;

public class PostMetaData {
    @PreferenceKey("bookmark-status") @SerializedName("bookmark-status")
    public boolean bookmarkStatus;
    @PreferenceKey("comment-count") @SerializedName("comment-count")
    public int commentCount;
    @PreferenceKey("like-count") @SerializedName("like-count")
    public int likeCount;
    @PreferenceKey("like-status") @SerializedName("like-status")
    public boolean likeStatus;
    /**
     * Boxed Integer, unlike the other fields, so it can be null when the key is absent or null in
     * the payload.
     */
    @PreferenceKey("poll-response-status") @SerializedName("poll-response-status")
    public Integer pollResponseStatus;
}
