package wiring;

import com.calmetix.ui.home.singlepost.SinglePostPresenter;
import com.google.gson.JsonObject;

/**
 * The server's answer to a comment posted on a collection item: it is parsed to the new comment,
 * which the presenter inserts (clearing the input and raising the comment count).
 */
public final class CommentPostedConsumer implements io.reactivex.functions.Consumer {
  // Kept from the call site; this consumer handles one kind of answer.
  public final int mode;

  public final SinglePostPresenter presenter;

  public CommentPostedConsumer(SinglePostPresenter presenter, int mode) {
    this.mode = mode;
    this.presenter = presenter;
  }

  @Override public final void accept(Object comment) {
    presenter.addComment(presenter.collectionsRepository.commentMapper.parseComment((JsonObject) comment));
  }
}
