package tasks;

import com.calmetix.ui.home.singlepost.SinglePostActivity;

/**
 * Posted to the single post list so the load-more row is added outside a scroll or layout pass:
 * the activity's current progressItem becomes the footer row.
 */
public final class PostRunnable implements Runnable {
  // Kept from the call site; this screen posts one kind of footer insert.
  public final int mode;

  public final SinglePostActivity activity;

  public PostRunnable(SinglePostActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override public final void run() {
    activity.progressAdapter.add(activity.progressItem);
  }
}
