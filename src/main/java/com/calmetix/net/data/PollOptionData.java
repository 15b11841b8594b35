/*
 * One poll choice, holding its id, its text and how many responses picked it.
 */
package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import com.google.gson.annotations.SerializedName;

public class PollOptionData {
    public int id;
    @PreferenceKey("option-text") @SerializedName("option-text")
    public String optionText;
    @PreferenceKey("poll-responses-count") @SerializedName("poll-responses-count")
    public int pollResponsesCount;
}
