/*
 * Callback for the single-post presenter's streams. As an Action, run() ends a load by stopping
 * the refresh indicator, showing content and pushing the presenter's items to the list. As a
 * Consumer, mode 1 shows an error toast and any other mode passes tag suggestions to the view.
 * Every branch skips the view work when no view is attached.
 */
package app.singlepost.wiring;

import java.util.List;

import com.calmetix.ui.home.singlepost.SinglePostPresenter;
import app.mvp.MvpView2;
import app.mvp.Presenter;

public final class SinglePostLoadCallback implements io.reactivex.functions.Action, io.reactivex.functions.Consumer {
  // Selects which handler accept(Object) runs.
  public final int mode;

  public final SinglePostPresenter presenter;

  @Override public final void accept(Object obj) {
    switch (this.mode) {
      // Mode 1 receives a Throwable and shows the tracker's general message for it.
      case 1:
        {
          SinglePostPresenter presenter = this.presenter;
          Throwable throwable = (Throwable) obj;
          MvpView2 view = presenter.view;
          if (view != null) {
            ((SinglePostView) view).showLongToast(presenter.tracker.generalErrorMessage(throwable).toString());
          }
          return;
        }
      // Every other mode receives the list of tag suggestions.
      default:
        {
          Presenter presenter = this.presenter;
          List tags = (List) obj;
          MvpView2 view = presenter.view;
          if (view != null) {
            ((SinglePostView) view).setTagSuggestions(tags);
          }
          return;
        }
    }
  }

  /**
   * run() ignores the mode and always performs the same end-of-load steps.
   */
  @Override public final void run() {
    SinglePostPresenter presenter = this.presenter;
    MvpView2 view = presenter.view;
    if (view != null) {
      ((SinglePostView) view).stopRefreshing();
      presenter.view.setViewState(MvpView2.ViewState.CONTENT);
      ((SinglePostView) presenter.view).replaceItems(presenter.items);
    }
  }

  public SinglePostLoadCallback(SinglePostPresenter presenter, int mode) {
    this.mode = mode;
    this.presenter = presenter;
  }
}
