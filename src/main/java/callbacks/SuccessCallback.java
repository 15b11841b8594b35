package callbacks;

import app.model.Attendance;

import com.google.gson.JsonObject;

import comments.CommentSender;

/**
 * The server's answer to a posted feed comment: it is parsed to the new comment, which the
 * presenter inserts (clearing the input and raising the count).
 */
public final class SuccessCallback implements io.reactivex.functions.Consumer {
  // Kept from the call site; this sender reports one kind of success.
  public final int mode;

  public final CommentSender sender;

  public SuccessCallback(CommentSender sender, int mode) {
    this.mode = mode;
    this.sender = sender;
  }

  @Override public final void accept(Object json) {
    Attendance comment = sender.commentRepository.newsFeedRepository.mapper.parseComment((JsonObject) json);
    sender.presenter.addComment(comment);
  }
}
