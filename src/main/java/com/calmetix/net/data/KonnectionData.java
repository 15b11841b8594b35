/*
 * Link to another user, stored as friend, with a message, a status string and a creation time.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import com.google.gson.annotations.SerializedName;

public class KonnectionData {
    @PreferenceKey("created-at") @SerializedName("created-at")
    public String createdAt;
    @FieldMarker
    public UserData friend;
    public int id;
    public String message;
    public String status;
}
