/*
 * Vendor meta block holding the like-status flag, which is false if the key is missing.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import com.google.gson.annotations.SerializedName;

public class VendorMetaData {
    @PreferenceKey("like-status") @SerializedName("like-status")
    public boolean likeStatus;
}
