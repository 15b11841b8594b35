package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import serialization.SerializedKey;

/**
 * The viewer's state on a post.
 */
public class PostMetaData {
    @PreferenceKey("bookmark-status") @SerializedKey("bookmark-status")
    public boolean bookmarkStatus;
    @PreferenceKey("comment-count") @SerializedKey("comment-count")
    public int commentCount;
    @PreferenceKey("like-count") @SerializedKey("like-count")
    public int likeCount;
    @PreferenceKey("like-status") @SerializedKey("like-status")
    public boolean likeStatus;
    /**
     * Boxed, so null means the viewer has not answered the poll.
     */
    @PreferenceKey("poll-response-status") @SerializedKey("poll-response-status")
    public Integer pollResponseStatus;
}
