package singlepost;

import app.singlepost.wiring.SinglePostDataCallback;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;

/**
 * Callbacks of SinglePostPresenter's collection-item requests. Mode 0 is the zip function that
 * merges the first likers page and the first comments page into the rows; mode 1 is the completion
 * of a collection comment delete, which removes the deleted row; mode 2 tests whether a row is the
 * comment the user acted on. Modes 0 and 2 are the same steps as SinglePostDataCallback's.
 */
public final class SinglePostHandler implements io.reactivex.functions.BiFunction, io.reactivex.functions.Action,
    com.google.common.base.Predicate {
  // Selects which callback this instance stands for.
  public final int mode;

  public final SinglePostPresenter presenter;

  public SinglePostHandler(SinglePostPresenter presenter, int mode) {
    this.mode = mode;
    this.presenter = presenter;
  }

  @Override public final Object apply(Object likesPage, Object commentsPage) throws Exception {
    return new SinglePostDataCallback(presenter, 0).apply(likesPage, commentsPage);
  }

  @Override public final void run() {
    presenter.onCommentDeleted();
  }

  @Override public final boolean apply(Object item) {
    return new SinglePostDataCallback(presenter, 2).apply(item);
  }
}
