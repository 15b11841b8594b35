package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import serialization.SerializedKey;

/**
 * Hashtag with separate counts for conference posts and for all posts.
 */
public class HashTagData {
    @PreferenceKey("conference-posts-count") @SerializedKey("conference-posts-count")
    public int conferencePostsCount;
    public int id;
    public String name;
    @PreferenceKey("posts-count") @SerializedKey("posts-count")
    public int postsCount;
}
