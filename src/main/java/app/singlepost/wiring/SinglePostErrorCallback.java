/*
 * Handles errors from the single-post presenter's Rx streams, with the mode chosen at construction
 * picking one of three reactions; each reaction touches the view only while the presenter still
 * holds one.
 */
package app.singlepost.wiring;

import com.calmetix.R;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;

import java.util.Objects;

import app.mvp.MvpView2;
import app.mvp.Presenter;

public final class SinglePostErrorCallback implements io.reactivex.functions.Consumer {
  // Selects which error handler accept(Object) runs.
  public final int mode;

  public final SinglePostPresenter presenter;

  @Override public final void accept(Object e) {
    switch (mode) {
      // Mode 0 logs the error and shows the tracker's general message for it as a long toast.
      case 0:
        {
          SinglePostPresenter presenter = this.presenter;
          Throwable throwable = (Throwable) e;
          Objects.requireNonNull(presenter);
          timber.log.Timber.d(throwable);
          MvpView2 view = presenter.view;
          if (view != null) {
            ((SinglePostView) view).showLongToast(presenter.tracker.generalErrorMessage(throwable).toString());
          }
          return;
        }
      // Mode 1 neither logs nor reads the error; it only tells the view that the action failed.
      case 1:
        {
          Presenter presenter = this.presenter;
          Throwable throwable = (Throwable) e;
          MvpView2 view = presenter.view;
          if (view != null) {
            ((SinglePostView) view).onActionFailed();
          }
          return;
        }
      // Every other mode logs the error and shows the fixed retry string instead of a message
      // derived from the error.
      default:
        {
          Presenter presenter = this.presenter;
          Throwable throwable = (Throwable) e;
          Objects.requireNonNull(presenter);
          timber.log.Timber.d(throwable);
          MvpView2 view = presenter.view;
          if (view != null) {
            ((SinglePostView) view).showLongToast(presenter.resources.getString(R.string.sorry_failed_try_again));
          }
          return;
        }
    }
  }

  public SinglePostErrorCallback(SinglePostPresenter presenter, int mode) {
    this.mode = mode;
    this.presenter = presenter;
  }
}
