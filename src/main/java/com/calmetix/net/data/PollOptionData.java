package com.calmetix.net.data;

import app.annotations.PreferenceKey;

import serialization.SerializedKey;

/**
 * One poll answer together with its response count.
 */
public class PollOptionData {
    public int id;
    @PreferenceKey("option-text") @SerializedKey("option-text")
    public String optionText;
    @PreferenceKey("poll-responses-count") @SerializedKey("poll-responses-count")
    public int pollResponsesCount;
}
