/*
 * Click handler for single-post rows: mode 0 handles a tap on the post's likes, and any other mode
 * forwards the row's comment to the presenter.
 */
package app.singlepost.wiring;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.calmetix.ui.home.singlepost.SinglePostItem;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;

import app.model.Attendance;

public final class SinglePostItemLikeClickListener implements View.OnClickListener {
  // Selects which of the two click actions this listener performs.
  public final int mode;

  public final SinglePostItem item;

  @Override public final void onClick(View it) {
    switch (mode) {
      case 0:
        {
          SinglePostPresenter presenter = (SinglePostPresenter) item.listener;
          // The likes tap is dropped while the presenter is loading.
          if (!presenter.isLoading()) {
            presenter.onLikesClicked();
          }
          // Haptic feedback plays whether or not the tap was forwarded, but only when the post's
          // meta is disabled. FLAG_IGNORE_VIEW_SETTING makes it play even if the view has haptics
          // turned off.
          if (item.feedItem.getPost() != null && !item.feedItem.getPost().getMeta().isEnabled()) {
            it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
          }
          return;
        }
      default:
        {
          SinglePostItem.Listener listener = item.listener;
          Attendance comment = item.comment;
          ((SinglePostPresenter) listener).onCommentClicked(comment);
          return;
        }
    }
  }

  public SinglePostItemLikeClickListener(SinglePostItem item, int mode) {
    this.mode = mode;
    this.item = item;
  }
}
