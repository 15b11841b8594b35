package app.discussion.handlers;

import com.calmetix.ui.chats.discussion.ChatDiscussionActivity;

/**
 * Scrolls the message list to the first position or shows the recipient suggestions
 */
public final class ScrollOrDropdownTask implements Runnable {
  public final int kind;
  public final ChatDiscussionActivity activity;

  public ScrollOrDropdownTask(ChatDiscussionActivity activity, int i) {
    this.kind = i;
    this.activity = activity;
  }

  @Override
  public final void run() {
    // Kind 0 scrolls the message list to position 0; any other kind opens the recipient dropdown.
    switch (this.kind) {
      case 0:
        activity.mMessages.scrollToPosition(0);
        return;
      default:
        activity.mRecipientSuggestions.showDropDown();
        return;
    }
  }
}
