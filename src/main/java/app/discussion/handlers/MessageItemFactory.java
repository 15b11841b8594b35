/*
 * Guava Function that turns each element into a MessageItem row for the discussion activity. A
 * Message2 goes through createMessageItem with the stored position and query, and any other
 * element is cast to String and wrapped in a plain MessageItem.
 */
package app.discussion.handlers;

import com.calmetix.ui.chats.discussion.ChatDiscussionActivity;
import com.calmetix.ui.chats.discussion.MessageItem;

import java.util.Objects;

import app.model.Message2;

/**
 * Maps a message, or a plain string, to a list item
 */

public final class MessageItemFactory implements com.google.common.base.Function {
    public final ChatDiscussionActivity activity;
    public final int position;
    public final String query;

    public MessageItemFactory(ChatDiscussionActivity chatDiscussionActivity, int i, String str) {
        this.activity = chatDiscussionActivity;
        this.position = i;
        this.query = str;
    }

    @Override
    public final Object apply(Object obj) {
        ChatDiscussionActivity activity = this.activity;
        int i = this.position;
        String str = this.query;
        String userExtra = ChatDiscussionActivity.USER_EXTRA;
        Objects.requireNonNull(activity);
        // An element that is neither a Message2 nor a String fails the cast. A null element is not
        // a Message2, so it is passed on as a null String.
        return obj instanceof Message2 ? activity.createMessageItem((Message2) obj, i, str) : new MessageItem(activity, (String) obj);
    }
}
