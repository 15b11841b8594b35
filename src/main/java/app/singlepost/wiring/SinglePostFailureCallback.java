/*
 * Handles load and action failures for the single-post screen. The mode picks one of four
 * reactions: an error state with a message, the post-load error screen, an inline error, or a long
 * toast. Each branch changes the view only while the presenter has one, and only modes 0 and 1
 * log.
 */
package app.singlepost.wiring;

import android.text.SpannableStringBuilder;

import com.calmetix.R;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;

import java.util.Objects;

import errors.Tracker;
import app.mvp.MvpView2;
import retrofit2.HttpException;

public final class SinglePostFailureCallback implements io.reactivex.functions.Consumer {
  // Selects which error handler accept(Object) runs.
  public final int mode;

  public final SinglePostPresenter presenter;

  @Override public final void accept(Object obj) {
    // The error state is looked up once, up front, and used by modes 0 and 1.
    MvpView2.ViewState errorState = MvpView2.ViewState.ERROR;
    switch (this.mode) {
      // Mode 0 logs first, then switches the view to the error state with the general message.
      case 0:
        {
          SinglePostPresenter presenter = this.presenter;
          Throwable throwable = (Throwable) obj;
          Objects.requireNonNull(presenter);
          timber.log.Timber.d(throwable);
          MvpView2 view = presenter.view;
          if (view != null) {
            ((SinglePostView) view).setViewState(errorState);
            presenter.view.setErrorMessage(presenter.tracker.generalErrorMessage(throwable));
          }
          return;
        }
      // Mode 1 also sets the post title so the error screen keeps its heading, and it logs even
      // when no view is attached.
      case 1:
        {
          SinglePostPresenter presenter = this.presenter;
          Throwable throwable = (Throwable) obj;
          MvpView2 view = presenter.view;
          if (view != null) {
            ((SinglePostView) view).setViewState(errorState);
            presenter.view.setTitle(presenter.resources.getString(R.string.post));
            SinglePostView postView = presenter.view;
            Tracker tracker = presenter.tracker;
            // A null tracker throws here, before any message is built.
            Objects.requireNonNull(tracker);
            // A 404 means the post no longer exists.
            postView.setErrorMessage(throwable instanceof HttpException && ((HttpException) throwable).code() == 404
                ? new SpannableStringBuilder(tracker.resources.getString(R.string.post_not_found)) : tracker.generalErrorMessage(throwable));
          }
          timber.log.Timber.d(throwable);
          return;
        }
      // Mode 2 shows the general message through showError and leaves the view state unchanged.
      case 2:
        {
          SinglePostPresenter presenter = this.presenter;
          Throwable throwable = (Throwable) obj;
          MvpView2 view = presenter.view;
          if (view != null) {
            ((SinglePostView) view).showError(presenter.tracker.generalErrorMessage(throwable));
          }
          return;
        }
      // Every other mode only shows the general message as a long toast.
      default:
        {
          SinglePostPresenter presenter = this.presenter;
          Throwable throwable = (Throwable) obj;
          MvpView2 view = presenter.view;
          if (view != null) {
            ((SinglePostView) view).showLongToast(presenter.tracker.generalErrorMessage(throwable).toString());
          }
          return;
        }
    }
  }

  public SinglePostFailureCallback(SinglePostPresenter presenter, int mode) {
    this.mode = mode;
    this.presenter = presenter;
  }
}
