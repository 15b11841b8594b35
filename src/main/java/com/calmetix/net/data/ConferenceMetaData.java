/*
 * Wraps the is-admin flag from a conference's meta block, which is false when the key is missing.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import com.google.gson.annotations.SerializedName;

public class ConferenceMetaData {
    @PreferenceKey("is-admin") @SerializedName("is-admin")
    public boolean isAdmin;
}
