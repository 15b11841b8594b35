package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import serialization.SerializedKey;

/**
 * Admin flag for the current user; a missing key reads as false.
 */
public class ConferenceMetaData {
    @PreferenceKey("is-admin") @SerializedKey("is-admin")
    public boolean isAdmin;
}
