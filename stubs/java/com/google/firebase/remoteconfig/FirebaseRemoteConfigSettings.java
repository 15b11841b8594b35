/*
 * Stand-in for the Firebase Remote Config SDK (com.google.firebase:firebase-config; no served
 * version fits this build's AndroidX level): FirebaseRemoteConfigSettings and its Builder, with
 * the members the app calls. The minimum fetch interval is kept but has no effect, as the
 * stand-in FirebaseRemoteConfig never fetches.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        // The SDK's default: 12 hours.
        private long minimumFetchIntervalInSeconds = 12L * 60 * 60;

        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            if (duration < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a"
                        + " non-negative number. " + duration + " is an invalid argument");
            }
            this.minimumFetchIntervalInSeconds = duration;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
