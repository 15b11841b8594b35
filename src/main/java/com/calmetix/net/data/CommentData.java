/*
 * Comment as parsed from JSON, with its text, author, like metadata and the id of the item it
 * belongs to.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import com.google.gson.annotations.SerializedName;

public class CommentData {
    public String comment;
    @PreferenceKey("commentable-id") @SerializedName("commentable-id")
    public int commentableId;
    @PreferenceKey("created-at") @SerializedName("created-at")
    public String createdAt;
    public int id;
    public CommentMetaData meta;
    @FieldMarker
    public UserData user;
}
