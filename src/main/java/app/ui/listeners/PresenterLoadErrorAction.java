/*
 * Works as the error consumer and completion action of an attendees load. Errors reach
 * handleError, and completion hides progress on presenter.view, which must be set at that point.
 */
package app.ui.listeners;

import com.calmetix.ui.attendees.attendeespage.AttendeesPagePresenter;

public final class PresenterLoadErrorAction
    implements io.reactivex.functions.Action, io.reactivex.functions.Consumer {
  public final AttendeesPagePresenter presenter;

  public PresenterLoadErrorAction(AttendeesPagePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object obj) {
    AttendeesPagePresenter.handleError(presenter, (Throwable) obj);
  }

  @Override
  public final void run() {
    presenter.view.hideProgress();
  }
}
