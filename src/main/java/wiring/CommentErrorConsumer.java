package wiring;

import com.calmetix.ui.home.singlepost.SinglePostPresenter;

/**
 * A failed comment post: the presenter unlocks the input and shows the mapped error, keeping the
 * typed text so it can be sent again.
 */
public final class CommentErrorConsumer implements io.reactivex.functions.Consumer {
  // Kept from the call site; this consumer handles one kind of failure.
  public final int mode;

  public final SinglePostPresenter presenter;

  public CommentErrorConsumer(SinglePostPresenter presenter, int mode) {
    this.mode = mode;
    this.presenter = presenter;
  }

  @Override public final void accept(Object throwable) {
    presenter.onCommentError((Throwable) throwable);
  }
}
