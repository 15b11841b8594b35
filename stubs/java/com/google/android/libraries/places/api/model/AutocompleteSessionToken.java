/*
 * Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places; no
 * served version fits this build's AndroidX level): AutocompleteSessionToken, a random token that
 * groups the requests of one autocomplete session.
 */
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {
    private final String token;

    private AutocompleteSessionToken(String token) {
        this.token = token;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return token;
    }
}
