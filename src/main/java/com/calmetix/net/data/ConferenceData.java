/*
 * Conference record parsed from JSON, with contact and address fields, a schedule window, logos,
 * admin metadata and settings. Hyphenated keys use matching SerializedName and PreferenceKey
 * values.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonObject;

public class ConferenceData {
    @PreferenceKey("app-open") @SerializedName("app-open")
    public Boolean appOpen;
    public String city;
    @PreferenceKey("conference-interests") @FieldMarker @SerializedName("conference-interests")
    public JsonObject conferenceInterests;
    @PreferenceKey("country-code") @SerializedName("country-code")
    public String countryCode;
    public String description;
    /**
     * The start and end times stay as the raw strings from the payload, and nothing here parses
     * them.
     */
    @PreferenceKey("end-at") @SerializedName("end-at")
    public String endAt;
    public int id;
    @PreferenceKey("invite-code") @SerializedName("invite-code")
    public String inviteCode;
    public UrlWrapperData logo;
    public ConferenceMetaData meta;
    public String name;
    @PreferenceKey("newsfeed-locked") @SerializedName("newsfeed-locked")
    public boolean newsfeedLocked;
    public String phone;
    public ConferenceSettingsData settings;
    @PreferenceKey("splash-logo") @SerializedName("splash-logo")
    public UrlWrapperData splashLogo;
    @PreferenceKey("start-at") @SerializedName("start-at")
    public String startAt;
    public String state;
    /**
     * Kept as a raw string next to the times and not applied to them here.
     */
    @PreferenceKey("time-zone") @SerializedName("time-zone")
    public String timeZone;
    public String website;
    @PreferenceKey("zip-code") @SerializedName("zip-code")
    public String zipCode;
}
