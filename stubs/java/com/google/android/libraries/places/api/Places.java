/*
 * Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places; no
 * served version fits this build's AndroidX level): Places.initialize and Places.createClient.
 * The client cannot reach Google's Places servers from here: see PlacesClient.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Collections;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    /** Stores the API key; like the SDK, a null or empty key is rejected. */
    public static synchronized void initialize(Context context, String key) {
        if (context == null) {
            throw new NullPointerException("Context must not be null.");
        }
        if (key == null) {
            throw new NullPointerException("API Key must not be null.");
        }
        if (key.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be empty.");
        }
        apiKey = key;
    }

    /**
     * A client for the initialized SDK; like the SDK, throws IllegalStateException before
     * initialize. The client answers every autocomplete request with an empty prediction list,
     * because Google's servers, which compute the predictions, are not reachable here.
     */
    public static synchronized PlacesClient createClient(Context context) {
        if (context == null) {
            throw new NullPointerException("Context must not be null.");
        }
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return request -> {
            if (request == null) {
                throw new NullPointerException("Request must not be null.");
            }
            return Tasks.forResult(
                    FindAutocompletePredictionsResponse.newInstance(Collections.emptyList()));
        };
    }
}
