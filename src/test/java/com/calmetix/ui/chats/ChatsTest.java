package com.calmetix.ui.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calmetix.R;
import com.calmetix.app.HostApp;
import com.calmetix.app.Screens;
import com.calmetix.service.MyFirebaseMessagingService;
import com.calmetix.ui.chats.discussion.ChatDiscussionActivity;
import com.calmetix.ui.chats.discussion.MessageItem;
import com.calmetix.ui.conferences.ConferencesActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Chats: the conversation list a swipe beside the global home, and a discussion. */
@RunWith(RobolectricTestRunner.class)
public class ChatsTest {
    private static ConferencesActivity openChats(String email) {
        ConferencesActivity home = (ConferencesActivity) Screens.logIn(email);
        home.mSafeViewPager.setCurrentItem(1);
        Screens.waitFor(() -> Screens.texts(home).contains("Sure, 8:30 at the lobby."));
        return home;
    }

    /**
     * The list shows Ada's conversation with Grace; Grace's new message arrives by push and shows
     * in its row; tapping the row opens the discussion with its messages.
     */
    @Test public void conversationListUpdatesFromAPushAndOpensTheDiscussion() {
        ConferencesActivity home = openChats("ada@example.com");
        assertTrue(Screens.texts(home).contains("amazing_grace"));

        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("app@fcm.example").addData("type", "message_sent")
                        .addData("message", "Grace Hopper: See you at 8:30").addData("object_id", "1")
                        .addData("meta", "{\"sender_id\":2,\"conversation_id\":1,\"message_id\":3}").build());
        Screens.waitFor(() -> Screens.texts(home).contains("Grace Hopper: See you at 8:30"));
        System.out.println("Chats after the push: " + Screens.texts(home));

        RecyclerView list = home.findViewById(R.id.conversations);
        list.getChildAt(0).performClick();
        ChatDiscussionActivity chat = Screens.next(home);
        Screens.waitFor(() -> Screens.texts(chat).containsAll(Arrays.asList("Grace Hopper", "Coffee before the keynote?", "Sure, 8:30 at the lobby.")));
    }

    /**
     * The new-chat button opens the discussion with the recipient picker, which offers Ada's
     * konnection Grace; picking her finds their conversation; a sent message shows and the server
     * holds it.
     */
    @Test public void newChatPicksARecipientAndSends() {
        ConferencesActivity home = openChats("ada@example.com");
        home.findViewById(R.id.create_conversation).performClick();
        ChatDiscussionActivity chat = Screens.next(home);
        AutoCompleteTextView picker = chat.findViewById(R.id.recipient_suggestions);
        Screens.waitFor(() -> picker.getAdapter() != null && picker.getAdapter().getCount() == 1);
        assertEquals(2, picker.getAdapter().getItemId(0));
        // what a tap on the dropdown's row does
        picker.getOnItemClickListener().onItemClick(null, null, 0, picker.getAdapter().getItemId(0));
        Screens.waitFor(() -> Screens.texts(chat).containsAll(Arrays.asList("Grace Hopper", "Coffee before the keynote?")));

        ((EditText) chat.findViewById(R.id.message_input)).setText("  Bring the punch cards  ");
        chat.findViewById(R.id.send_message_button).performClick();
        Screens.waitFor(() -> Screens.texts(chat).contains("Bring the punch cards"));
        System.out.println("Discussion: " + Screens.texts(chat));
        Screens.waitFor(() -> HostApp.server.rows("messages").size() == 3);
        assertEquals("Bring the punch cards", HostApp.server.rows("messages").get(2).get("body").getAsString());
    }

    /**
     * Asking twice for the older messages while the first answer is on its way loads them once:
     * six messages are two pages, and the oldest shows once.
     */
    @Test public void olderMessagesAskedForTwiceShowOnce() {
        for (int i = 1; i <= 4; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("_conversation", 1);
            message.addProperty("user-id", 1);
            message.addProperty("body", "Older " + i);
            message.addProperty("read", true);
            message.addProperty("created-at", "2026-12-09T11:0" + i + ":00.000Z");
            message.addProperty("updated-at", "2026-12-09T11:0" + i + ":00.000Z");
            HostApp.server.insert("messages", message);
        }
        HostApp.server.stallOn = "%5Bnumber%5D=2";
        ConferencesActivity home = (ConferencesActivity) Screens.logIn("ada@example.com");
        home.mSafeViewPager.setCurrentItem(1);
        Screens.waitFor(() -> Screens.texts(home).contains("amazing_grace"));
        ((RecyclerView) home.findViewById(R.id.conversations)).getChildAt(0).performClick();
        ChatDiscussionActivity chat = Screens.next(home);
        Screens.waitFor(() -> Screens.texts(chat).contains("Sure, 8:30 at the lobby."));
        // the list's end asked once already; two more asks, as scrolls to it would make
        chat.scrollListener.onLoadMore(2);
        chat.scrollListener.onLoadMore(2);
        HostApp.server.stall.countDown();
        Screens.waitFor(() -> bodies(chat).contains("Older 1"));
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        Screens.waitFor(() -> true); // what came meanwhile
        assertEquals(Arrays.asList("Sure, 8:30 at the lobby.", "Coffee before the keynote?", "Older 4", "Older 3", "Older 2", "Older 1"), bodies(chat));
    }

    private static List<String> bodies(ChatDiscussionActivity chat) {
        List<String> bodies = new ArrayList<>();
        for (MessageItem item : chat.messageAdapter.getAdapterItems()) {
            if (item.message != null) {
                bodies.add(item.message.getBody());
            }
        }
        return bodies;
    }
}
