package app.singlepost.wiring;

import java.util.concurrent.atomic.AtomicReference;

import com.calmetix.ui.home.singlepost.SinglePostPresenter;

import app.feed.presenter.PostActionsPresenter;
import app.model.Attendance;
import app.model.User;

/**
 * Mode 0 applies an updated comment. Any other mode reloads the first page of likes.
 */
public final class SinglePostUpdateCallback implements io.reactivex.functions.Consumer, io.reactivex.functions.Action, com.google.common.base.Predicate {
  // Selects which handler accept(Object) runs.
  public final int mode;

  public final SinglePostPresenter presenter;

  @Override public final void accept(Object obj) {
    switch (this.mode) {
      case 0:
        presenter.onCommentUpdated((Attendance) obj);
        return;
      default:
        {
          SinglePostPresenter presenter = this.presenter;
          // The page passed in is ignored. The reload always requests page 1.
          androidx.core.util.Pair page = (androidx.core.util.Pair) obj;
          PostActionsPresenter postActions = presenter.postActions;
          // Reloads the first page and keeps the subscription.
          postActions.loadDisposable = (AtomicReference) postActions.feedRepository.getComments(postActions.feedId, postActions.feedItemId, 1).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> { postActions.postsState = (androidx.core.util.Pair) result; presenter.appendComments((androidx.core.util.Pair) result); }, throwable -> presenter.showActionError((Throwable) throwable));
          return;
        }
    }
  }

  public SinglePostUpdateCallback(SinglePostPresenter presenter, int mode) {
    this.mode = mode;
    this.presenter = presenter;
  }

  /**
   * Mode 1 ends the post load (doFinally): the refresh indicator stops and the rows show, as
   * SinglePostLoadCallback does for a collection item.
   */
  @Override public final void run() {
    new SinglePostLoadCallback(presenter, mode).run();
  }

  /**
   * Likers filters: mode 3 finds the signed-in user among the likers (to drop on an unlike);
   * any other mode keeps everybody else (the names in the likers summary).
   */
  @Override public final boolean apply(Object obj) {
    boolean isCurrentUser = ((User) obj).getId() == presenter.userRepository.getCurrentUserId();
    return mode == 3 ? isCurrentUser : !isCurrentUser;
  }
}
