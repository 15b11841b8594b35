package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import serialization.SerializedKey;

/**
 * How the viewer relates to this user.
 */
public class UserMetaData {
    @PreferenceKey("friendship-blocker-id") @SerializedKey("friendship-blocker-id")
    public int friendshipBlockerId;
    @PreferenceKey("friendship-status") @SerializedKey("friendship-status")
    public String friendshipStatus;
}
