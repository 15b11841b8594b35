/*
 * Vendor listing with name, booth, contact details, avatar images, a map id, and like status
 * reached through meta.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import com.google.gson.annotations.SerializedName;

public class VendorData {
    public ImageData avatar;
    public String booth;
    /**
     * Primitive int, so a vendor with no map link reads as 0.
     */
    @PreferenceKey("conference-map-id") @SerializedName("conference-map-id")
    public int conferenceMapId;
    public String email;
    public int id;
    public VendorMetaData meta;
    public String name;
    @PreferenceKey("phone-number") @SerializedName("phone-number")
    public String phoneNumber;
    public String website;
}
