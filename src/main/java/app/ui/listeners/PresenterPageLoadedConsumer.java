package app.ui.listeners;

import java.util.Collection;
import java.util.List;

import app.model.ResponseWindow;
import app.events2.ListsModule;

import com.calmetix.ui.attendees.attendeespage.AttendeesPagePresenter;

/**
 * Appends a newly loaded page to the stored result and to the view.
 */
public final class PresenterPageLoadedConsumer
    implements fe.f_2, fe.a_2 {

  public final AttendeesPagePresenter presenter;

  public PresenterPageLoadedConsumer(AttendeesPagePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void c(Object obj) {
    AttendeesPagePresenter attendeesPagePresenter = this.presenter;
    k0.b_2 page = (k0.b_2) obj;
    // The page is ignored when the view is detached or no first page is stored yet.
    if (attendeesPagePresenter.view != null) {
      k0.b_2 paginationState = attendeesPagePresenter.mPageResult;
      if (paginationState != null) {
        // Copies the old items and adds the new page, so 20 stored items plus 10 new ones give 30,
        // and the window comes from the new page.
        List mutableList = ListsModule.newArrayList((Iterable) paginationState.a);
        mutableList.addAll((Collection) page.a);

        attendeesPagePresenter.mPageResult = new k0.b_2<>(mutableList,
            (ResponseWindow) page.b);
        attendeesPagePresenter.view.setEmptyVisible(false);
        ((AttendeesPageView) attendeesPagePresenter.view)
            .appendAttendees((List) page.a, attendeesPagePresenter.mUserSession.getUserId(),
                attendeesPagePresenter.mFeatureFlags.isEnabled());
      }
    }
  }

  @Override
  public final void run() {
    this.presenter.view.hideProgress();
  }
}
