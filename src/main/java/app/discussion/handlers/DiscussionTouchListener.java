/*
 * Hides the discussion activity's soft keyboard on every touch of the view this listener is
 * attached to.
 */
package app.discussion.handlers;

import android.view.MotionEvent;
import android.view.View;

import app.text.KeyboardUtils;

import com.calmetix.ui.chats.discussion.ChatDiscussionActivity;

/**
 * Hides the keyboard when the view is touched
 */
public final class DiscussionTouchListener implements View.OnTouchListener {
    public final ChatDiscussionActivity activity;

    public DiscussionTouchListener(ChatDiscussionActivity chatDiscussionActivity) {
        this.activity = chatDiscussionActivity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        KeyboardUtils.hideKeyboard(activity);
        // Returning false leaves the event unconsumed, so the view still receives and handles the
        // touch as usual.
        return false;
    }
}
