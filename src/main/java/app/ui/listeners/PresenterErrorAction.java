/*
 * Serves as both the error consumer and the completion action for an attendees stream. Errors go
 * to handleError, and completion hides progress through presenter.view, which must be attached
 * then.
 */
package app.ui.listeners;

import com.calmetix.ui.attendees.attendeespage.AttendeesPagePresenter;

public final class PresenterErrorAction
    implements io.reactivex.functions.Action, io.reactivex.functions.Consumer {
  public final AttendeesPagePresenter presenter;

  public PresenterErrorAction(AttendeesPagePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object obj) {
    AttendeesPagePresenter.handleError(this.presenter, (Throwable) obj);
  }

  @Override
  public final void run() {
    this.presenter.view.hideProgress();
  }
}
