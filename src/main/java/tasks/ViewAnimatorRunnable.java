package tasks;

import com.calmetix.ui.dialog.requestkonnection.RequestKonnectionDialogActivity;

/**
 * Posted to the request dialog's view animator so it runs after the first layout pass: records the
 * content frame's height with the keyboard closed. A later tap on the frame compares against it to
 * tell whether the keyboard is open.
 */
public final class ViewAnimatorRunnable implements Runnable {
  // Kept from the call site; this screen posts one kind of measurement.
  public final int mode;

  public final RequestKonnectionDialogActivity activity;

  public ViewAnimatorRunnable(RequestKonnectionDialogActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override public final void run() {
    activity.lastContentHeight = activity.mContentFrame.getHeight();
  }
}
