/*
 * Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places; no
 * served version fits this build's AndroidX level): the PlacesClient interface, with the one
 * request the app makes. Places.createClient's client completes the task at once with an empty
 * prediction list, as no Places server is reachable here.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request);
}
