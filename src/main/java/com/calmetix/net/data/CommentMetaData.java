package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import serialization.SerializedKey;

/**
 * Per-comment like state; a missing key gives 0 likes and not liked.
 */
public class CommentMetaData {
    @PreferenceKey("like-count") @SerializedKey("like-count")
    public int likeCount;
    @PreferenceKey("like-status") @SerializedKey("like-status")
    public boolean likeStatus;
}
