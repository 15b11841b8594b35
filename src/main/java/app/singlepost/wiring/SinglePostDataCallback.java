package app.singlepost.wiring;

import com.calmetix.ui.home.singlepost.SinglePostItem;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;

import java.util.List;
import java.util.Objects;

import app.model.Attendance;
import app.model.User;
import app.mvp.MvpView2;

/**
 * Mode 2 checks whether an item is the selected comment. Any other mode checks whether a user is
 * the signed-in user. apply(Object, Object) merges the like and comment pages into the items, and run() loads the
 * next comment page.
 */
public final class SinglePostDataCallback implements io.reactivex.functions.BiFunction, io.reactivex.functions.Action, com.google.common.base.Predicate {
  // Selects which check apply(Object) performs.
  public final int mode;

  public final SinglePostPresenter presenter;

  @Override public final boolean apply(Object obj) {
    switch (this.mode) {
      case 2:
        {
          SinglePostPresenter presenter = this.presenter;
          SinglePostItem item = (SinglePostItem) obj;
          Objects.requireNonNull(presenter);
          // Requires selectedComment to be set, otherwise this throws NullPointerException.
          return item.isComment() && item.getCommentId() == presenter.currentComment.getId();
        }
      default:
        {
          SinglePostPresenter presenter = this.presenter;
          User user = (User) obj;
          Objects.requireNonNull(presenter);
          return user.getId() == presenter.session.getUserId();
        }
    }
  }

  /**
   * Appends a header only when there is at least one like, then one item for each comment. It adds
   * to the existing items and does not clear them first.
   */
  @Override public final Object apply(Object obj, Object obj2) {
    SinglePostPresenter presenter = this.presenter;
    androidx.core.util.Pair likesPage = (androidx.core.util.Pair) obj;
    androidx.core.util.Pair commentsPage = (androidx.core.util.Pair) obj2;
    presenter.likersState = likesPage;
    presenter.commentsState = commentsPage;
    if (presenter.view == null) {
      return new Object();
    }
    Object likes = likesPage.first;
    if (likes != null && !((List) likes).isEmpty()) {
      // presenter.view was checked above, so the view is attached here.
      presenter.items.add(new SinglePostItem(presenter.view.getActivity(), presenter.buildHeaderText(likesPage), presenter));
    }
    for (Attendance attendance : (List<Attendance>) commentsPage.first) {
      presenter.items.add(new SinglePostItem(presenter.view.getActivity(), attendance, presenter, presenter.featureFlags.isLikeCommentShown()));
    }
    MvpView2 view = presenter.view;
    if (view != null) {
      ((SinglePostView) view).replaceItems(presenter.items);
    }
    // The return value is only a placeholder marking that the merge has completed.
    return new Object();
  }

  @Override public final void run() {
    presenter.loadCommentPage();
  }

  public SinglePostDataCallback(SinglePostPresenter presenter, int mode) {
    this.mode = mode;
    this.presenter = presenter;
  }
}
