package runnables;

import com.calmetix.ui.home.singlepost.SinglePostActivity;

/**
 * Posted to the single post list after its rows change, so the scroll to the top (the post row)
 * happens once the new rows are laid out.
 */
public final class ViewRunnable implements Runnable {
  // Kept from the call site; this screen posts one kind of scroll.
  public final int mode;

  public final SinglePostActivity activity;

  public ViewRunnable(SinglePostActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override public final void run() {
    activity.mItems.scrollToPosition(0);
  }
}
