package consumers;

import app.discussion.handlers.ScrollOrDropdownTask;

import com.calmetix.ui.chats.discussion.ChatDiscussionActivity;

/**
 * Receives the recipient picker's text changes (already filtered to non-empty text) and opens the
 * suggestion dropdown for them. The dropdown is opened from a task posted to the picker, so it
 * shows after the adapter has filtered for the new text.
 */
public final class ActivityConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final ChatDiscussionActivity activity;

    public ActivityConsumer(ChatDiscussionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object text) {
        // Kind 1 of the task is the dropdown; the picker can be gone once the views are unbound.
        if (activity.mRecipientSuggestions != null) {
            activity.mRecipientSuggestions.post(new ScrollOrDropdownTask(activity, 1));
        }
    }
}
