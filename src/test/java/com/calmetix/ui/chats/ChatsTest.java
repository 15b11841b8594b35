package com.calmetix.ui.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calmetix.R;
import com.calmetix.app.HostApp;
import com.calmetix.app.Screens;
import com.calmetix.service.MyFirebaseMessagingService;
import com.calmetix.ui.chats.discussion.ChatDiscussionActivity;
import com.calmetix.ui.conferences.ConferencesActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Chats: the conversation list a swipe beside the global home, and a discussion opened from it. */
@RunWith(RobolectricTestRunner.class)
public class ChatsTest {
    private static ConferencesActivity openChats(String email) {
        ConferencesActivity home = (ConferencesActivity) Screens.logIn(email);
        home.mSafeViewPager.setCurrentItem(1);
        Screens.waitFor(() -> Screens.texts(home).contains("Sure, 8:30 at the lobby."));
        return home;
    }

    /** The list shows Ada's conversation with Grace; Grace's new message arrives by push and shows in its row. */
    @Test public void conversationListUpdatesFromAPush() {
        ConferencesActivity home = openChats("ada@example.com");
        assertTrue(Screens.texts(home).contains("amazing_grace"));

        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("app@fcm.example").addData("type", "message_sent")
                        .addData("message", "Grace Hopper: See you at 8:30").addData("object_id", "1")
                        .addData("meta", "{\"sender_id\":2,\"conversation_id\":1,\"message_id\":3}").build());
        Screens.waitFor(() -> Screens.texts(home).contains("Grace Hopper: See you at 8:30"));
        System.out.println("Chats after the push: " + Screens.texts(home));
    }

    /** Tapping the conversation opens the discussion with its messages; a sent message shows and the server holds it. */
    @Test public void discussionSendsAMessage() {
        ConferencesActivity home = openChats("ada@example.com");
        RecyclerView list = home.findViewById(R.id.conversations);
        list.getChildAt(0).performClick();
        ChatDiscussionActivity chat = Screens.next(home);
        Screens.waitFor(() -> Screens.texts(chat).contains("Coffee before the keynote?"));
        assertTrue(Screens.texts(chat).contains("Grace Hopper"));

        ((EditText) chat.findViewById(R.id.message_input)).setText("  Bring the punch cards  ");
        chat.findViewById(R.id.send_message_button).performClick();
        Screens.waitFor(() -> Screens.texts(chat).contains("Bring the punch cards"));
        System.out.println("Discussion: " + Screens.texts(chat));
        assertEquals("Bring the punch cards", HostApp.server.rows("messages").get(2).get("body").getAsString());
    }
}
