package tasks;

import app.text.KeyboardUtils;
import com.calmetix.ui.home.singlepost.SinglePostActivity;

/**
 * Runs after the comment input delay: the comment field takes focus and the soft keyboard opens,
 * so a post opened to comment is ready for typing.
 */
public final class PostDelayedRunnable implements Runnable {
  // Kept from the call site; this screen posts one kind of delayed focus.
  public final int mode;

  public final SinglePostActivity activity;

  public PostDelayedRunnable(SinglePostActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override public final void run() {
    activity.mCommentText.requestFocus();
    KeyboardUtils.toggleSoftInput(activity);
  }
}
