package app.ui.listeners;

import com.calmetix.ui.attendees.attendeespage.AttendeesPagePresenter;

/**
 * Kind 0 treats the value as an error, and any other kind treats it as an attendees page result.
 */
public final class PresenterDualConsumer implements fe.f_2 {
  public final AttendeesPagePresenter presenter;
  public final int kind;

  public PresenterDualConsumer(AttendeesPagePresenter presenter, int i) {
    this.kind = i;
    this.presenter = presenter;
  }

  @Override
  public final void c(Object t) {
    switch (kind) {
      case 0:
        AttendeesPagePresenter.handleError(this.presenter, (Throwable) t);
        break;
      default:
        AttendeesPagePresenter.handleAttendeesResult(this.presenter, (k0.b_2) t);
    }
  }
}
