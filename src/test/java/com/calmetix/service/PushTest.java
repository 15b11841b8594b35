package com.calmetix.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.calmetix.app.HostApp;
import com.calmetix.app.Screens;
import com.calmetix.app.ServerCalls;
import com.calmetix.ui.auth.socialauth.SocialAuthActivity;
import com.calmetix.ui.main.MainActivity;
import com.calmetix.ui.profile.ProfileFragment;
import com.calmetix.ui.profile.host.ProfileHostActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pushes through the messaging service: the token, a notification and its tap, a locked account. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static RemoteMessage push(String type, String message, String objectId, String meta) {
        return new RemoteMessage.Builder("app@fcm.example").addData("type", type).addData("message", message)
                .addData("object_id", objectId).addData("meta", meta).build();
    }

    private static Notification shown(String text) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) return n;
        }
        return null;
    }

    /**
     * Signed in, a new token goes to the server; Grace's acceptance shows a notification whose tap
     * opens Grace's profile; a locked account clears the session.
     */
    @Test public void tokenNotificationAndLockedAccount() {
        Screens.logIn("ada@example.com");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("fcm-token-1");
        Screens.waitFor(() -> HostApp.server.rows("users").get(0).has("firebase-registration-token"));
        assertEquals("fcm-token-1", HostApp.server.rows("users").get(0).get("firebase-registration-token").getAsString());

        service.onMessageReceived(push("konnection_accepted", "Grace Hopper accepted your Konnection request", "1", "{\"sender_id\":2}"));
        Notification accepted = shown("Grace Hopper accepted your Konnection request");
        assertNotNull(accepted);
        Intent tap = shadowOf(accepted.contentIntent).getSavedIntent();
        assertEquals(ProfileHostActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(2, tap.getIntExtra(ProfileFragment.ARG_USER_ID, 0));

        service.onMessageReceived(push("flagged_user_locked_type", "Your account has been locked", "-1", null));
        Screens.waitFor(() -> shown("Your account has been locked") != null);
        // the session is gone: the next start routes to the sign-up hub
        assertEquals(SocialAuthActivity.class, Screens.next(Robolectric.buildActivity(MainActivity.class).setup().get()).getClass());
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown("Your account has been locked").contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** A token that arrives while signed out is kept, and goes to the server once Ada logs in. */
    @Test public void tokenKeptUntilLogIn() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("fcm-token-2");
        Screens.logIn("ada@example.com");
        Screens.waitFor(() -> HostApp.server.rows("users").get(0).has("firebase-registration-token"));
        assertEquals("fcm-token-2", HostApp.server.rows("users").get(0).get("firebase-registration-token").getAsString());
    }

    /**
     * Ada has her chats open beside the global home when Alan writes to her for the first time: the
     * push puts his new conversation at the top of her list, and no system notification is shown.
     */
    @Test public void chatPushOfANewConversationShowsInTheOpenList() throws Exception {
        com.calmetix.ui.conferences.ConferencesActivity home = (com.calmetix.ui.conferences.ConferencesActivity) Screens.logIn("ada@example.com");
        home.mSafeViewPager.setCurrentItem(1);
        Screens.waitFor(() -> Screens.texts(home).contains("Sure, 8:30 at the lobby."));

        String alan = ServerCalls.signIn("alan@example.com");
        int conversation = ServerCalls.call("alan@example.com", alan, "POST", "users/conversations",
                "{\"conversation\":{\"recipient_id\":1}}").getAsJsonObject("data").get("id").getAsInt();
        ServerCalls.call("alan@example.com", alan, "POST", "users/conversations/" + conversation + "/messages",
                "{\"message\":{\"body\":\"Shall we play the imitation game?\"}}");

        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(push("message_sent",
                "Alan Turing: Shall we play the imitation game?", String.valueOf(conversation),
                "{\"sender_id\":3,\"conversation_id\":" + conversation + ",\"message_id\":3}"));
        Screens.waitFor(() -> Screens.texts(home).contains("Alan Turing: Shall we play the imitation game?"));
        assertTrue(Screens.texts(home).contains("alan"));
        assertEquals(null, shown("Alan Turing: Shall we play the imitation game?"));
    }
}
