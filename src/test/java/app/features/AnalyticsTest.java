package app.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calmetix.app.App;
import com.calmetix.app.Screens;
import com.google.android.gms.analytics.Tracker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Analytics: what the app reports about the user goes to the app's one Google Analytics tracker. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /** Logging in tags the tracker with the user's id; entering a conference, with the conference's. */
    @Test public void signInAndConferenceTagTheTracker() {
        Tracker tracker = App.get().component.analytics().gaTracker;
        assertNull(tracker.get("&uid"));
        // ada is user 1 of the seed, DevCon 2026 its conference 1
        Screens.enterConference(Screens.logIn("ada@example.com"), "DevCon 2026");
        assertEquals("1", tracker.get("&uid"));
        assertEquals("1", tracker.get("&conferenceId"));
    }
}
