package mapper;

import app.model.Attendance;
import app.singlepost.wiring.SinglePostView;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;

import java.util.List;

/**
 * Forwards a result to the single post screen. Mode 21 hands the hashtag names found for the
 * comment input to the view's suggestions; mode 22 hands a liked or unliked comment to the
 * presenter, which redraws that comment's row.
 */
public final class ForwardingConsumer implements io.reactivex.functions.Consumer {
  // Selects where accept(Object) forwards the result.
  public final int mode;

  public final Object target;

  public ForwardingConsumer(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override public final void accept(Object result) {
    switch (mode) {
      case 21:
        ((SinglePostView) target).setMentionNames((List<String>) result);
        return;
      default:
        ((SinglePostPresenter) target).onCommentEdited((Attendance) result);
        return;
    }
  }
}
