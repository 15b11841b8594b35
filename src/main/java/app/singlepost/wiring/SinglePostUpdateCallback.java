package app.singlepost.wiring;

import java.util.concurrent.atomic.AtomicReference;

import com.calmetix.ui.home.singlepost.SinglePostPresenter;

import app.feed.presenter.PostActionsPresenter;
import app.model.Attendance;

/**
 * Mode 0 applies an updated comment. Any other mode reloads the first page of likes.
 */
public final class SinglePostUpdateCallback implements io.reactivex.functions.Consumer {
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
          postActions.subscription = (AtomicReference) postActions.repository.loadLikes(postActions.itemId, postActions.itemType, 1).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> presenter.appendComments((androidx.core.util.Pair) result), throwable -> presenter.showActionError((Throwable) throwable));
          return;
        }
    }
  }

  public SinglePostUpdateCallback(SinglePostPresenter presenter, int mode) {
    this.mode = mode;
    this.presenter = presenter;
  }
}
