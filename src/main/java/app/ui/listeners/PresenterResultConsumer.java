package app.ui.listeners;

import java.util.Objects;

import com.calmetix.ui.attendees.attendeespage.AttendeesPagePresenter;

import app.mvp.MvpView2;

public final class PresenterResultConsumer implements io.reactivex.functions.Consumer {
  public final int kind;
  public final AttendeesPagePresenter presenter;

  public PresenterResultConsumer(AttendeesPagePresenter presenter, int kind) {
    this.kind = kind;
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object t) {
    switch (kind) {
      case 0:
        AttendeesPagePresenter attendeesPagePresenter = this.presenter;
        Throwable result = (Throwable) t;
        Objects.requireNonNull(attendeesPagePresenter);
        timber.log.Timber.d(result);
        MvpView2 view = attendeesPagePresenter.view;
        // When the view is detached the message is skipped, but the error has already been logged.
        if (view != null) {
          ((AttendeesPageView) view).showMessage(attendeesPagePresenter.mErrorMapper.generalErrorMessage(result));
        }
        break;
      default:
        AttendeesPagePresenter.handleAttendeesResult(this.presenter, (androidx.core.util.Pair) t);
    }
  }
}
