package com.calmetix.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmetix.R;
import com.calmetix.app.HostApp;
import com.calmetix.app.Screens;
import com.calmetix.ui.home.singlepost.SinglePostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The notification feed: the Notifications tab of the global home. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private static Dialog shownDialogSaying(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(R.id.message);
            if (dialog.isShowing() && message != null && message.getText().toString().contains(text)) return dialog;
        }
        return null;
    }

    /** Ada accepts Alan's konnection request inline, then taps Grace's like, which opens the post. */
    @Test public void acceptAKonnectionThenOpenALikedPost() {
        Activity home = Screens.logIn("ada@example.com");
        home.findViewById(R.id.bottom_bar_notification).performClick();
        Screens.waitFor(() -> Screens.texts(home).contains("wants to Calraro with you"));
        RecyclerView list = home.findViewById(R.id.notifications);
        assertTrue(Screens.texts(home).containsAll(java.util.Arrays.asList("Grace Hopper", "liked your post", "commented on your post")));

        list.getChildAt(0).findViewById(R.id.accept_invite).performClick();
        Screens.waitFor(() -> shownDialogSaying("Accept the Konnection request from alan?") != null);
        shownDialogSaying("Accept the Konnection request from alan?").findViewById(R.id.button_positive).performClick();
        Screens.waitFor(() -> list.getChildAt(0).findViewById(R.id.accept_invite).getVisibility() == View.GONE
                && list.getChildAt(0).findViewById(R.id.notification_time).getVisibility() == View.VISIBLE);
        assertEquals("accepted", HostApp.server.rows("konnections").get(1).get("status").getAsString());
        System.out.println("Notifications after accepting: " + Screens.texts(home));

        list.getChildAt(1).findViewById(R.id.notification_body).performClick();
        Activity post = Screens.next(home);
        assertEquals(SinglePostActivity.class, post.getClass());
        assertEquals(1, post.getIntent().getIntExtra(SinglePostActivity.FEED_ITEM_ID_EXTRA, 0));
        // outside any show, the post opens in the show that the notification names
        assertEquals(1, post.getIntent().getIntExtra(SinglePostActivity.CONFERENCE_ID_EXTRA, 0));
    }

    /** Katherine accepts the request that Ada sent her (both in their own apps); Ada taps the notification and sees Katherine's profile. */
    @Test public void acceptedRequestOpensTheFriendsProfile() throws Exception {
        com.calmetix.app.ServerCalls.api("ada@example.com", "POST", "users/dorlalin", "{\"konnection\": {\"friend_id\": 4}}");
        int request = HostApp.server.rows("konnections").get(2).get("id").getAsInt();
        com.calmetix.app.ServerCalls.api("katherine@example.com", "PATCH", "users/dorlalin/" + request, "{}");
        Activity home = Screens.logIn("ada@example.com");
        home.findViewById(R.id.bottom_bar_notification).performClick();
        Screens.waitFor(() -> Screens.texts(home).contains("Katherine Johnson"));
        RecyclerView list = home.findViewById(R.id.notifications);
        list.getChildAt(0).findViewById(R.id.notification_body).performClick();
        Activity profile = Screens.next(home);
        assertEquals(com.calmetix.ui.profile.host.ProfileHostActivity.class, profile.getClass());
        Screens.waitFor(() -> Screens.texts(profile).contains("Katherine Johnson"));
    }

    /** Inside DevCon the Notifications tab lists Ada's notifications too; Alan's comment opens the post in the conference. */
    @Test public void conferenceTabOpensACommentedPost() {
        Activity conference = Screens.enterConference(Screens.logIn("ada@example.com"), "DevCon 2026");
        conference.findViewById(R.id.bottom_bar_notification).performClick();
        Screens.waitFor(() -> Screens.texts(conference).contains("commented on your post"));
        System.out.println("Conference notifications: " + Screens.texts(conference));
        RecyclerView list = conference.findViewById(R.id.notifications);
        list.getChildAt(2).findViewById(R.id.notification_body).performClick();
        Activity post = Screens.next(conference);
        assertEquals(SinglePostActivity.class, post.getClass());
        assertEquals(1, post.getIntent().getIntExtra(SinglePostActivity.CONFERENCE_ID_EXTRA, 0));
    }
}
