package app.singlepost.wiring;

import android.view.View;

import com.calmetix.ui.home.singlepost.SinglePostItem;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;

import java.util.Objects;

import app.model.Attendance;
import app.mvp.Presenter;

/**
 * Mode 0 opens the post author's profile. Any other mode inserts a mention of the comment's user
 * into the input and focuses it.
 */
public final class SinglePostItemMentionClickListener implements View.OnClickListener {
  // Selects which of the two click actions this listener performs.
  public final int mode;

  public final SinglePostItem item;

  @Override public final void onClick(View it) {
    switch (this.mode) {
      case 0:
        ((SinglePostPresenter) item.listener).openUserProfile(item.isFeedItem() ? item.feedItem.getAuthor() : item.collection.getSender());
        return;
      default:
        {
          SinglePostItem.Listener listener = item.listener;
          Attendance comment = item.comment;
          Presenter presenter = (SinglePostPresenter) listener;
          Objects.requireNonNull(presenter);
          // When the comment has no user, the id falls back to 0 and the name to an empty string.
          int userId = comment.getUser() == null ? 0 : comment.getUser().getId();
          String userName = comment.getUser() == null ? "" : comment.getUser().getName();
          // Inserts a "[mention:<id>:<name>] " token into the comment input.
          ((SinglePostView) presenter.view)
              .appendToComment(new StringBuilder().append("[mention:").append(userId).append(":").append(userName).append("] ")
              .toString());
          ((SinglePostView) presenter.view).focusCommentInput();
          return;
        }
    }
  }

  public SinglePostItemMentionClickListener(SinglePostItem item, int mode) {
    this.mode = mode;
    this.item = item;
  }
}
