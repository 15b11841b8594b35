/*
 * Hashtag with two post counts, one from posts-count and one from conference-posts-count, and both
 * default to 0 when missing.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import com.google.gson.annotations.SerializedName;

public class HashTagData {
    @PreferenceKey("conference-posts-count") @SerializedName("conference-posts-count")
    public int conferencePostsCount;
    public int id;
    public String name;
    @PreferenceKey("posts-count") @SerializedName("posts-count")
    public int postsCount;
}
