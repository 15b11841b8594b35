/*
 * Passes each loaded attendees Pair to handleAttendeesResult, and on completion hides progress
 * through presenter.view, which must be attached at that point.
 */
package app.ui.listeners;

import com.calmetix.ui.attendees.attendeespage.AttendeesPagePresenter;

public final class PresenterSuccessAction implements io.reactivex.functions.Consumer, io.reactivex.functions.Action {

  public final AttendeesPagePresenter presenter;

  public PresenterSuccessAction(AttendeesPagePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object result) {
    AttendeesPagePresenter.handleAttendeesResult(this.presenter, (androidx.core.util.Pair) result);
  }

  @Override
  public final void run() {
    this.presenter.view.hideProgress();
  }
}
