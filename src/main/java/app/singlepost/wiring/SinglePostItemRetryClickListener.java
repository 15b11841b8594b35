/*
 * Click handler for single-post rows: mode 0 puts focus on the comment input, and any other mode
 * opens the profile of the user who wrote the row's comment.
 */
package app.singlepost.wiring;

import android.view.View;

import com.calmetix.ui.home.singlepost.SinglePostItem;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;

import app.model.User;

public final class SinglePostItemRetryClickListener implements View.OnClickListener {
  // Selects which of the two click actions this listener performs.
  public final int mode;

  public final SinglePostItem item;

  @Override public final void onClick(View it) {
    // The input is focused only for mode 0; any other value opens the profile.
    switch (mode) {
      case 0:
        ((SinglePostPresenter) this.item.listener).view.focusCommentInput();
        return;
      default:
        {
          SinglePostItem item = this.item;
          SinglePostItem.Listener listener = item.listener;
          // When the comment has no user, null is handed on to openUserProfile.
          User author = item.comment.getUser();
          ((SinglePostPresenter) listener).openUserProfile(author);
          return;
        }
    }
  }

  public SinglePostItemRetryClickListener(SinglePostItem item, int mode) {
    this.mode = mode;
    this.item = item;
  }
}
