package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import serialization.SerializedKey;

/**
 * Exhibitor; its map id is 0 when the key is missing.
 */
public class VendorData {
    public ImageData avatar;
    public String booth;
    @PreferenceKey("conference-map-id") @SerializedKey("conference-map-id")
    public int conferenceMapId;
    public String email;
    public int id;
    public VendorMetaData meta;
    public String name;
    @PreferenceKey("phone-number") @SerializedKey("phone-number")
    public String phoneNumber;
    public String website;
}
