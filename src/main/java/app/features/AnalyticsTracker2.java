package app.features;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.gtm.zzbx;
import com.google.android.gms.internal.gtm.zzfs;
import com.google.android.gms.internal.gtm.zzft;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calmetix.R;

import java.util.ArrayList;

import analytics.AnalyticsEvents;
import gatracker.Tracker;
import gatracker.TrackerFactory;
import gatracker.TrackerRegistry;
import measurement.SetUserIdTask;

/**
 * Wraps a Google Analytics tracker and Firebase Analytics, so user ids and screens are reported to
 * both.
 */
public final class AnalyticsTracker2 {
    public final Tracker gaTracker;
    public final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsTracker2(Context context) {
        Context applicationContext = context.getApplicationContext();
        ArrayList registeredTrackers = TrackerRegistry.trackers;
        TrackerFactory ga = zzbx.zzg(applicationContext).zzc();
        Tracker localTracker;
        // The tracker is built and configured while holding the factory lock, and is marked
        // initialized only after the lock is released.
        synchronized (ga) {
            localTracker = new Tracker(ga.runtime);
            zzft urlTracker = (zzft) new zzfs(ga.runtime).zza(R.xml.google_analytics);
            // The XML config is optional, so a missing config leaves the tracker with its plain
            // settings.
            if (urlTracker != null) {
                localTracker.applyConfig(urlTracker);
            }
            localTracker.zzW();
        }
        localTracker.initialized = true;
        gaTracker = localTracker;
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void setUserId(int userId) {
        gaTracker.set("&uid", String.valueOf(userId));
        // The Firebase user id is set on its executor, so it is applied asynchronously.
        firebaseAnalytics.a.execute(new SetUserIdTask(firebaseAnalytics.a, String.valueOf(userId), 0));
    }

    public void trackScreen(AnalyticsEvents event) {
        logScreenView(event.screenName, event.screenClass);
    }

    public void logScreenView(String screenId, String screenName) {
        Bundle bundle = new Bundle();
        // The screenId argument fills the screen name parameter, and screenName fills the screen
        // class.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenId);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName);
        firebaseAnalytics.logEvent("screen_view", bundle);
    }
}
