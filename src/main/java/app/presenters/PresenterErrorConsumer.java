package app.presenters;

import app.model.Event;

import com.calmetix.ui.searchpreview.SearchPreviewPresenter;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Failure of selecting a private or invite-only quilt show from search (kind 3): the row stops
 * showing progress and the error is shown as a toast.
 */
public final class PresenterErrorConsumer implements Consumer<Throwable> {
  public final SearchPreviewPresenter presenter;
  public final Event event;
  // Kept from the call site; search posts one kind of failure.
  public final int kind;

  public PresenterErrorConsumer(SearchPreviewPresenter presenter, Event event, int kind) {
    this.presenter = presenter;
    this.event = event;
    this.kind = kind;
  }

  @Override
  public final void accept(Throwable throwable) {
    Timber.d(throwable);
    if (presenter.view != null) {
      presenter.replaceSearchItem(event, false);
      presenter.view.showLongToast(presenter.analytics.generalErrorMessage(throwable).toString());
    }
  }
}
