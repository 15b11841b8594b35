/*
 * Entry of a collection, holding body text, an attachment, an author and metadata. Hyphenated JSON
 * keys are mapped through SerializedName, and PreferenceKey repeats the same key string.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonObject;

public class CollectionItemData {
    public PostAttachmentData attachment;
    public String body;
    @PreferenceKey("content-collection") @FieldMarker @SerializedName("content-collection")
    public JsonObject contentCollection;
    @PreferenceKey("created-at") @SerializedName("created-at")
    public String createdAt;
    public int id;
    public PostMetaData meta;
    public String title;
    @FieldMarker
    public UserData user;
}
