package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import serialization.SerializedKey;

/**
 * Whether the viewer liked this vendor.
 */
public class VendorMetaData {
    @PreferenceKey("like-status") @SerializedKey("like-status")
    public boolean likeStatus;
}
