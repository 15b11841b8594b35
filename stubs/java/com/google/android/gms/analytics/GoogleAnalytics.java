// Stand-in for Google Analytics v4 (play-services-analytics: its implementation artifact is not
// served by Maven Central). Trackers keep the fields set on them; no hits are sent anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A tracker configured from the given XML resource; its fields start empty here. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
