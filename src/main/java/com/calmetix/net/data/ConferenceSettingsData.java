package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import serialization.SerializedKey;

/**
 * Per-conference settings; the colour fields stay strings exactly as the server sends them.
 */
public class ConferenceSettingsData {
    @PreferenceKey("app-state") @SerializedKey("app-state")
    public String appState;
    /**
     * An absent key leaves chat disabled, since a boolean defaults to false.
     */
    @PreferenceKey("chat-enabled") @SerializedKey("chat-enabled")
    public boolean chatEnabled;
    @PreferenceKey("contest-state") @SerializedKey("contest-state")
    public String contestState;
    @PreferenceKey("global-newsfeed") @SerializedKey("global-newsfeed")
    public boolean globalNewsfeed;
    @PreferenceKey("primary-color") @SerializedKey("primary-color")
    public String primaryColor;
    @PreferenceKey("secondary-color") @SerializedKey("secondary-color")
    public String secondaryColor;
    @PreferenceKey("text-color") @SerializedKey("text-color")
    public String textColor;
}
