/*
 * Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places; no
 * served version fits this build's AndroidX level): the AutocompletePrediction type that
 * FindAutocompletePredictionsResponse lists. The stand-in client never has predictions to give
 * (no Places server is reachable), so no instance is ever made; the accessors are those a caller
 * reads to show a prediction.
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public abstract class AutocompletePrediction {
    public abstract String getPlaceId();

    /** The whole description; matched substrings carry matchStyle when it is not null. */
    public abstract SpannableString getFullText(CharacterStyle matchStyle);

    public abstract SpannableString getPrimaryText(CharacterStyle matchStyle);

    public abstract SpannableString getSecondaryText(CharacterStyle matchStyle);
}
