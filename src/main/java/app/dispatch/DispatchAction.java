package app.dispatch;

import app.model.Event;

import com.calmetix.ui.searchpreview.SearchPreviewPresenter;

import io.reactivex.functions.Action;

/**
 * Completion of selecting a private or invite-only quilt show from search (kind 4): the show has
 * been saved as the current conference and loaded, so its row stops showing progress and the
 * conference's main screen opens.
 */
public final class DispatchAction implements Action {
  public final SearchPreviewPresenter presenter;
  public final Event event;
  // Kept from the call site; search posts one kind of completion.
  public final int kind;

  public DispatchAction(SearchPreviewPresenter presenter, Event event, int kind) {
    this.presenter = presenter;
    this.event = event;
    this.kind = kind;
  }

  @Override
  public final void run() {
    if (presenter.view != null) {
      presenter.replaceSearchItem(event, false);
      presenter.navigator.openMainCleared(presenter.view);
    }
  }
}
