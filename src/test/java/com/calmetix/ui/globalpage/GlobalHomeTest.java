package com.calmetix.ui.globalpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.calmetix.R;
import com.calmetix.app.HostApp;
import com.calmetix.app.Screens;
import com.calmetix.ui.searchpreview.SearchPreviewActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The global home after logging in: tabs, bottom bar, badges and search. */
@RunWith(RobolectricTestRunner.class)
public class GlobalHomeTest {
    /** Ada sees both top tabs, the bottom bar, her 3 unread notifications and the new-videos badge; search opens. */
    @Test public void globalHome() {
        Activity home = Screens.logIn("ada@example.com");
        Screens.waitFor(() -> Screens.texts(home).contains("Welcome to #DevCon2026! Say hi below."));
        List<String> texts = Screens.texts(home);
        for (String shown : new String[] {"News feed", "Quilt shows", "Home", "Quilts", "Videos", "Notifications", "Profile"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        assertTrue(home.findViewById(R.id.news_feed_tab).isSelected());
        assertEquals("3", ((android.widget.TextView) home.findViewById(R.id.unread_notification_badge_text)).getText().toString());
        assertTrue(home.findViewById(R.id.unread_notification_badge).isShown());
        // two curated videos in S3 that Ada hasn't seen
        Screens.waitFor(() -> home.findViewById(R.id.unseen_video_badge).isShown());
        // the contest icon waits for its remote flag, which no config server turns on here
        assertFalse(home.findViewById(R.id.solridor_entry).isShown());
        home.findViewById(R.id.quilt_shows_tab).performClick();
        Screens.waitFor(() -> home.findViewById(R.id.quilt_shows_tab).isSelected() && !home.findViewById(R.id.news_feed_tab).isSelected());
        home.findViewById(R.id.toolbar_search_icon).performClick();
        // waiting lets the main looper run, as after every tap (ButterKnife's debounce re-enables clicks)
        Screens.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchPreviewActivity.class.getName(), search.getComponent().getClassName());
    }

    /** The home and its feed show while the listing of curated videos stalls; the badge comes once the listing answers. */
    @Test public void homeWhileTheVideoListingStalls() {
        HostApp.server.stallOn = "curated_videos";
        Activity home = Screens.logIn("ada@example.com");
        Screens.waitFor(() -> Screens.texts(home).contains("Welcome to #DevCon2026! Say hi below."));
        assertEquals(0, HostApp.server.stallsEnded.get());
        assertFalse(home.findViewById(R.id.unseen_video_badge).isShown());
        HostApp.server.stall.countDown();
        Screens.waitFor(() -> home.findViewById(R.id.unseen_video_badge).isShown());
    }

    /** A stalled call holds up no other: the unread count shows while the conference's settings are still on their way. */
    @Test public void unreadCountWhileAnotherCallStalls() {
        HostApp.server.stallOn = "conferences/18?fields=settings";
        Activity home = Screens.logIn("ada@example.com");
        Screens.waitFor(() -> home.findViewById(R.id.unread_notification_badge).isShown());
        assertEquals(0, HostApp.server.stallsEnded.get());
        HostApp.server.stall.countDown();
    }
}
