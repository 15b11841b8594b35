/*
 * Sends app analytics to two backends built from one application context: a Google Analytics
 * tracker and a Firebase Analytics instance. The user id goes to both. Every screen-view path
 * (trackScreen, track, logScreenView) ends in a single Firebase "screen_view" event, so the GA
 * tracker receives only the user id.
 */
package app.features;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calmetix.R;

import app.analytics.AnalyticsEvents;

public final class AnalyticsTracker2 {
    public final Tracker gaTracker;
    public final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsTracker2(Context context) {
        Context applicationContext = context.getApplicationContext();
        GoogleAnalytics ga = GoogleAnalytics.getInstance(applicationContext);
        // The tracker is configured from the optional XML config.
        Tracker localTracker = ga.newTracker(R.xml.google_analytics);
        gaTracker = localTracker;
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void setUserId(int userId) {
        // The int id becomes its decimal string for both backends. GA takes it as the &uid
        // parameter, which the tracker sends with the hits it makes after this call.
        gaTracker.set("&uid", String.valueOf(userId));
        firebaseAnalytics.setUserId(String.valueOf(userId));
    }

    public void trackScreen(AnalyticsEvents event) {
        logScreenView(event.getTitle(), event.getScreenName());
    }

    /**
     * The first argument lands in SCREEN_NAME and the second in SCREEN_CLASS, so trackScreen puts
     * the event title in the name slot.
     */
    public void logScreenView(String screenId, String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenId);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName);
        firebaseAnalytics.logEvent("screen_view", bundle);
    }

    /**
     * A screen view by id and class name, for screens that are not an AnalyticsEvents entry.
     */
    public void track(String screenId, String screenName) {
        logScreenView(screenId, screenName);
    }
}
