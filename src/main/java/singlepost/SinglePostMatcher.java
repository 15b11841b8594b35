package singlepost;

import app.model.Attendance;
import com.calmetix.ui.home.singlepost.SinglePostItem;

/**
 * Matches the row that shows the given comment (a comment row whose comment has the same id), so
 * an edited or liked comment replaces its own row.
 */
public final class SinglePostMatcher implements com.google.common.base.Predicate {
  // Kept from the call site; there is one matching rule.
  public final int mode;

  public final Attendance comment;

  public SinglePostMatcher(Attendance comment, int mode) {
    this.mode = mode;
    this.comment = comment;
  }

  @Override public final boolean apply(Object obj) {
    SinglePostItem item = (SinglePostItem) obj;
    return item.isComment() && item.getCommentId() == comment.getId();
  }
}
