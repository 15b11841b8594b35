/*
 * Click handler for a single-post row: mode 0 opens the profile of the row's author, and any other
 * mode opens the options menu for the row's comment.
 */
package app.singlepost.wiring;

import android.view.View;

import com.calmetix.ui.home.singlepost.SinglePostItem;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;

import app.model.Attendance;

public final class SinglePostItemActionClickListener implements View.OnClickListener {
  // Selects which of the two click actions this listener performs.
  public final int mode;

  public final SinglePostItem item;

  @Override public final void onClick(View it) {
    switch (mode) {
      // Feed items use the feed item's author; other rows use the collection's sender.
      case 0:
        ((SinglePostPresenter) item.listener).openUserProfile(item.isFeedItem() ? item.feedItem.getAuthor() : item.collection.getSender());
        return;
      default:
        {
          Attendance comment = item.comment;
          SinglePostPresenter presenter = (SinglePostPresenter) item.listener;
          // The comment is saved on the presenter before the menu opens; SinglePostDataCallback
          // mode 2 later matches rows against it.
          presenter.currentComment = comment;
          // A comment whose user is missing, or whose user id differs from the session user id,
          // gets the general options.
          if (comment.getUser() != null && comment.getUser().getId() == presenter.session.getUserId()) {
            presenter.view.showOwnCommentOptions();
          } else {
            presenter.view.showCommentOptions();
          }
          return;
        }
    }
  }

  public SinglePostItemActionClickListener(SinglePostItem item, int mode) {
    this.mode = mode;
    this.item = item;
  }
}
