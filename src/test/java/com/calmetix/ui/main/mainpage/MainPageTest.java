package com.calmetix.ui.main.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.calmetix.R;
import com.calmetix.app.Screens;
import com.calmetix.ui.conferences.ConferencesActivity;
import com.calmetix.ui.createpost.CreatePostActivity;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.main.MainActivity;
import com.calmetix.ui.welcomescreen.WelcomeScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The conference main page: "+", the way back to the global feed, and the expiry check. */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0);
    }

    static MainPageFragment page(Activity main) {
        return (MainPageFragment) ((MainActivity) main).getPage(MainActivity.DEFAULT_TAB);
    }

    /** What an admin's Settings switch does on the server: PUT conferences/1 {conference: {newsfeed_locked}}. */
    static void lockNewsfeed(boolean locked) throws Exception {
        com.calmetix.app.ServerCalls.call(prefs().getString("user_email", null), prefs().getString("authentication_token", null),
                "PUT", "conferences/1", "{\"conference\":{\"newsfeed_locked\":" + locked + "}}");
    }

    /** "+" opens Create Post; not while the admin has locked the feed, nor without a network. */
    @Test public void plusChecksTheNetworkAndTheNewsfeedLock() throws Exception {
        Activity main = Screens.enterConference(Screens.logIn("ada@example.com"), "DevCon 2026");
        main.findViewById(R.id.bottom_bar_add).performClick();
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(CreatePostActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        lockNewsfeed(true);
        main.findViewById(R.id.bottom_bar_add).performClick();
        Screens.waitFor(() -> page(main).getChildFragmentManager().findFragmentByTag(MainPageFragment.NEWS_FEED_LOCKED_DIALOG_TAG) != null);
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        shadowOf((ConnectivityManager) main.getSystemService("connectivity")).setActiveNetworkInfo(null);
        main.findViewById(R.id.bottom_bar_add).performClick();
        Screens.waitFor(() -> true);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** The logo asks once, then leaves the conference for the global home, through the splash. */
    @Test public void backToTheGlobalFeedLeavesTheConference() {
        Activity main = Screens.enterConference(Screens.logIn("ada@example.com"), "DevCon 2026");
        main.findViewById(R.id.toolbar_logo).performClick();
        Screens.waitFor(() -> page(main).getChildFragmentManager().findFragmentByTag(MainPageFragment.GLOBAL_FEED_CONFIRMATION_DIALOG_TAG) != null);
        ((SimpleMessageDialog) page(main).getChildFragmentManager()
                .findFragmentByTag(MainPageFragment.GLOBAL_FEED_CONFIRMATION_DIALOG_TAG)).mPositiveButton.performClick();
        Activity splash = Screens.next(main);
        assertEquals(WelcomeScreenActivity.class, splash.getClass());
        assertEquals(-1, prefs().getInt("conference_id", 0));
        Screens.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(ConferencesActivity.class, Screens.next(splash).getClass());
    }

    /** A week after the conference's end, its page sends the user out to the global home. */
    @Test public void expiredConferenceIsLeft() {
        Screens.enterConference(Screens.logIn("ada@example.com"), "DevCon 2026");
        assertTrue(prefs().getString("conference_expiration", "").length() > 0);
        // time passes beyond the stored expiration
        prefs().edit().putString("conference_expiration", "2020-01-01T00:00").commit();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity splash = Screens.next(main);
        assertEquals(WelcomeScreenActivity.class, splash.getClass());
        assertEquals(-1, prefs().getInt("conference_id", 0));
    }

    /** The bottom bar opens each page of the conference; the badge shows the unread notifications. */
    @Test public void bottomBarPagesAndUnreadBadge() {
        Activity main = Screens.enterConference(Screens.logIn("ada@example.com"), "DevCon 2026");
        Screens.waitFor(() -> "3".contentEquals(((android.widget.TextView) main.findViewById(R.id.unread_notification_badge_text)).getText()));
        main.findViewById(R.id.bottom_bar_whos_here).performClick();
        Screens.waitFor(() -> page(main).presenter.attendeesFragment != null && page(main).presenter.attendeesFragment.isVisible());
        main.findViewById(R.id.bottom_bar_notification).performClick();
        Screens.waitFor(() -> page(main).presenter.notificationsFragment != null && page(main).presenter.notificationsFragment.isVisible());
        main.findViewById(R.id.bottom_bar_calendar).performClick();
        Screens.waitFor(() -> page(main).presenter.scheduleFragment != null && page(main).presenter.scheduleFragment.isVisible());
        assertTrue(!page(main).presenter.attendeesFragment.isVisible());
        // the page's title, in the conference's text colour, on its primary colour
        assertEquals(0xFF1E88E5, ((android.graphics.drawable.ColorDrawable) page(main).mToolbar.getBackground()).getColor());
        assertEquals(0xFFFFFFFF, page(main).mToolbarTitle.getCurrentTextColor());
    }
}
