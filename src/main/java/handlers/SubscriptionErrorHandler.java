package handlers;

import app.mvp.MvpView2;
import app.ui.requestkonnection.RequestKonnectionPresenter;
import app.ui.requestkonnection.RequestKonnectionView;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Error callback of a screen's request, selected by kind. 22: sending a konnection request failed,
 * so the request dialog goes back to its content with the error text shown.
 */
public final class SubscriptionErrorHandler implements Consumer<Throwable> {
  public final Object target;
  public final int kind;

  public SubscriptionErrorHandler(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override public final void accept(Throwable throwable) {
    switch (kind) {
      case 22: {
        RequestKonnectionPresenter presenter = (RequestKonnectionPresenter) target;
        Timber.d(throwable);
        RequestKonnectionView view = presenter.view;
        if (view != null) {
          view.setViewState(MvpView2.ViewState.ERROR);
          view.showDescription(presenter.analytics.generalErrorMessage(throwable));
        }
        return;
      }
      default:
        // No screen handles this kind; the error is only logged.
        Timber.e(throwable);
    }
  }
}
