/*
 * An RxJava consumer that routes values to the attendees presenter. Kind 0 passes a Throwable to
 * handleError, and every other kind passes an attendees Pair to handleAttendeesResult.
 */
package app.ui.listeners;

import com.calmetix.ui.attendees.attendeespage.AttendeesPagePresenter;

public final class PresenterDualConsumer implements io.reactivex.functions.Consumer {
  public final AttendeesPagePresenter presenter;
  public final int kind;

  public PresenterDualConsumer(AttendeesPagePresenter presenter, int i) {
    this.kind = i;
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object t) {
    switch (kind) {
      case 0:
        AttendeesPagePresenter.handleError(this.presenter, (Throwable) t);
        break;
      default:
        AttendeesPagePresenter.handleAttendeesResult(this.presenter, (androidx.core.util.Pair) t);
    }
  }
}
