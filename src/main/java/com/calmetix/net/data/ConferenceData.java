package com.calmetix.net.data;

import app.annotations.PreferenceKey;
import app.annotations.FieldMarker;

import serialization.SerializedKey;

import com.google.gson.JsonObject;

public class ConferenceData {
    /**
     * Boxed, so null means the server sent no value, which differs from false.
     */
    @PreferenceKey("app-open") @SerializedKey("app-open")
    public Boolean appOpen;
    public String city;
    /**
     * Interests stay raw JSON and are not parsed into typed objects.
     */
    @PreferenceKey("conference-interests") @FieldMarker @SerializedKey("conference-interests")
    public JsonObject conferenceInterests;
    @PreferenceKey("country-code") @SerializedKey("country-code")
    public String countryCode;
    public String description;
    @PreferenceKey("end-at") @SerializedKey("end-at")
    public String endAt;
    public int id;
    @PreferenceKey("invite-code") @SerializedKey("invite-code")
    public String inviteCode;
    public UrlWrapperData logo;
    public ConferenceMetaData meta;
    public String name;
    @PreferenceKey("newsfeed-locked") @SerializedKey("newsfeed-locked")
    public boolean newsfeedLocked;
    public String phone;
    public ConferenceSettingsData settings;
    @PreferenceKey("splash-logo") @SerializedKey("splash-logo")
    public UrlWrapperData splashLogo;
    @PreferenceKey("start-at") @SerializedKey("start-at")
    public String startAt;
    public String state;
    @PreferenceKey("time-zone") @SerializedKey("time-zone")
    public String timeZone;
    public String website;
    @PreferenceKey("zip-code") @SerializedKey("zip-code")
    public String zipCode;
}
