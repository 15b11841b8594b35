package app.ui.listeners;

import com.calmetix.ui.attendees.attendeespage.AttendeesPagePresenter;

/**
 * Sends loaded pages to the presenter and hides progress on completion.
 */
public final class PresenterSuccessAction implements fe.f_2, fe.a_2 {

  public final AttendeesPagePresenter presenter;

  public PresenterSuccessAction(AttendeesPagePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void c(Object result) {
    AttendeesPagePresenter.handleAttendeesResult(this.presenter, (k0.b_2) result);
  }

  @Override
  public final void run() {
    this.presenter.view.hideProgress();
  }
}
