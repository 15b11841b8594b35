/*
 * Friendship state between users, holding a status string and the id of the blocking user, which
 * is 0 when that key is missing.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import com.google.gson.annotations.SerializedName;

public class UserMetaData {
    @PreferenceKey("friendship-blocker-id") @SerializedName("friendship-blocker-id")
    public int friendshipBlockerId;
    @PreferenceKey("friendship-status") @SerializedName("friendship-status")
    public String friendshipStatus;
}
