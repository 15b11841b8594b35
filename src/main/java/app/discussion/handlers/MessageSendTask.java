/*
 * Runnable that builds a row with createMessageItem from one message, the stored position and the
 * text, and inserts it into the activity's message adapter.
 */
package app.discussion.handlers;

import com.calmetix.ui.chats.discussion.ChatDiscussionActivity;

import app.model.Message2;

public final class MessageSendTask implements Runnable {
  public final ChatDiscussionActivity activity;
  public final Message2 message;
  public final int position;
  public final String text;

  public MessageSendTask(ChatDiscussionActivity activity, Message2 message, int position, String text) {
    this.activity = activity;
    this.message = message;
    this.position = position;
    this.text = text;
  }

  @Override
  public final void run() {
    ChatDiscussionActivity activity = this.activity;
    // Index 0 puts the new row at the adapter's first position, ahead of the rows already there.
    activity.messageAdapter.add(0,
        activity.createMessageItem((Message2) message, this.position, this.text));
  }
}
