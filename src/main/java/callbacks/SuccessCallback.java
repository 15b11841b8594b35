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
    this.schedule = null;
  }

  /** The session detail screen's add-to-schedule success (mode 29): the spinner gives way to the star. */
  public final app.ui.scheduledetail.SchedulePresenter schedule;

  public SuccessCallback(app.ui.scheduledetail.SchedulePresenter schedule, int mode) {
    this.mode = mode;
    this.sender = null;
    this.schedule = schedule;
  }

  @Override public final void accept(Object json) {
    if (schedule != null) {
      if (schedule.view != null) {
        schedule.view.setBadgeVisible(false);
      }
      return;
    }
    Attendance comment = sender.commentRepository.newsFeedRepository.mapper.parseComment((JsonObject) json);
    sender.presenter.addComment(comment);
  }
}
