/*
 * Merges each newly loaded page of attendees into the presenter's stored page state and appends
 * only the new users to the view. The completion action hides the view's progress.
 */
package app.ui.listeners;

import java.util.Collection;
import java.util.List;

import app.model.ResponseWindow;
import com.google.common.collect.Lists;

import com.calmetix.ui.attendees.attendeespage.AttendeesPagePresenter;

public final class PresenterPageLoadedConsumer
    implements io.reactivex.functions.Consumer, io.reactivex.functions.Action {

  public final AttendeesPagePresenter presenter;

  public PresenterPageLoadedConsumer(AttendeesPagePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object obj) {
    AttendeesPagePresenter attendeesPagePresenter = this.presenter;
    androidx.core.util.Pair page = (androidx.core.util.Pair) obj;
    // The page is dropped when the view is detached or when no earlier page has been stored yet.
    if (attendeesPagePresenter.view != null) {
      androidx.core.util.Pair paginationState = attendeesPagePresenter.mPageResult;
      if (paginationState != null) {
        // The stored users are copied into a new list, leaving the old pair untouched. For
        // example, with 20 stored and 10 arriving, the new state holds 30 users and the new page's
        // window.
        List mutableList = Lists.newArrayList((Iterable) paginationState.first);
        mutableList.addAll((Collection) page.first);

        attendeesPagePresenter.mPageResult = new androidx.core.util.Pair<>(mutableList,
            (ResponseWindow) page.second);
        // The empty state is hidden because at least the earlier stored page exists.
        attendeesPagePresenter.view.setEmptyVisible(false);
        ((AttendeesPageView) attendeesPagePresenter.view)
            .appendAttendees((List) page.first, attendeesPagePresenter.mUserSession.getUserId(),
                attendeesPagePresenter.mFeatureFlags.isChatEnabled());
      }
    }
  }

  @Override
  public final void run() {
    this.presenter.view.hideProgress();
  }
}
