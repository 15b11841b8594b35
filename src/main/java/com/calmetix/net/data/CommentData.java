package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import serialization.SerializedKey;

/**
 * A comment, with hyphenated server keys mapped to camel-case fields.
 */
public class CommentData {
    public String comment;
    @PreferenceKey("commentable-id") @SerializedKey("commentable-id")
    public int commentableId;
    @PreferenceKey("created-at") @SerializedKey("created-at")
    public String createdAt;
    public int id;
    public CommentMetaData meta;
    @FieldMarker
    public UserData user;
}
