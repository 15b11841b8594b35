/*
 * Per-conference settings, made up of app and contest state strings, chat and global newsfeed
 * switches, and three colour values.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import com.google.gson.annotations.SerializedName;

public class ConferenceSettingsData {
    /**
     * The state values are free-form strings, and no set of allowed values is enforced here.
     */
    @PreferenceKey("app-state") @SerializedName("app-state")
    public String appState;
    @PreferenceKey("chat-enabled") @SerializedName("chat-enabled")
    public boolean chatEnabled;
    @PreferenceKey("contest-state") @SerializedName("contest-state")
    public String contestState;
    @PreferenceKey("global-newsfeed") @SerializedName("global-newsfeed")
    public boolean globalNewsfeed;
    /**
     * The colours stay as raw strings, and nothing here converts them to colour values.
     */
    @PreferenceKey("primary-color") @SerializedName("primary-color")
    public String primaryColor;
    @PreferenceKey("secondary-color") @SerializedName("secondary-color")
    public String secondaryColor;
    @PreferenceKey("text-color") @SerializedName("text-color")
    public String textColor;
}
