/*
 * Per-comment like figures, made up of a like count and a like-status flag, each at its default
 * when its key is missing.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import com.google.gson.annotations.SerializedName;

public class CommentMetaData {
    @PreferenceKey("like-count") @SerializedName("like-count")
    public int likeCount;
    @PreferenceKey("like-status") @SerializedName("like-status")
    public boolean likeStatus;
}
