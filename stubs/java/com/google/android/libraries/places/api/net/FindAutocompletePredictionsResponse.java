/*
 * Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places; no
 * served version fits this build's AndroidX level): FindAutocompletePredictionsResponse, the
 * result of PlacesClient.findAutocompletePredictions.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FindAutocompletePredictionsResponse {
    private final List<AutocompletePrediction> predictions;

    private FindAutocompletePredictionsResponse(List<AutocompletePrediction> predictions) {
        this.predictions = predictions;
    }

    public static FindAutocompletePredictionsResponse newInstance(
            List<AutocompletePrediction> predictions) {
        return new FindAutocompletePredictionsResponse(
                Collections.unmodifiableList(new ArrayList<>(predictions)));
    }

    public List<AutocompletePrediction> getAutocompletePredictions() {
        return predictions;
    }
}
