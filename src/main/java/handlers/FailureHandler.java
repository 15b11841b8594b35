package handlers;

import comments.CommentSender;

/**
 * A failed feed comment post: the presenter unlocks the input and shows the error.
 */
public final class FailureHandler implements io.reactivex.functions.Consumer {
  // Kept from the call site; this sender reports one kind of failure.
  public final int mode;

  public final CommentSender sender;

  public FailureHandler(CommentSender sender, int mode) {
    this.mode = mode;
    this.sender = sender;
  }

  @Override public final void accept(Object throwable) {
    sender.presenter.onCommentError((Throwable) throwable);
  }
}
