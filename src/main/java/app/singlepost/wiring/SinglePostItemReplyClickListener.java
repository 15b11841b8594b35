/*
 * Click handler for single-post rows: mode 0 moves focus to the comment input, and any other mode
 * opens the profile of the row comment's author.
 */
package app.singlepost.wiring;

import android.view.View;

import com.calmetix.ui.home.singlepost.SinglePostItem;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;

import app.model.User;

public final class SinglePostItemReplyClickListener implements View.OnClickListener {
  // Selects which of the two click actions this listener performs.
  public final int mode;

  public final SinglePostItem item;

  @Override public final void onClick(View it) {
    // Only mode 0 focuses the input; every other value, not just 1, opens the profile.
    switch (mode) {
      case 0:
        ((SinglePostPresenter) this.item.listener).view.focusCommentInput();
        return;
      default:
        {
          SinglePostItem item = this.item;
          SinglePostItem.Listener listener = item.listener;
          // A comment without a user passes null on to openUserProfile.
          User author = item.comment.getUser();
          ((SinglePostPresenter) listener).openUserProfile(author);
          return;
        }
    }
  }

  public SinglePostItemReplyClickListener(SinglePostItem item, int mode) {
    this.mode = mode;
    this.item = item;
  }
}
