package app.ui.listeners;

import com.calmetix.ui.attendees.attendeespage.AttendeesPageFragment;

import app.paging.PagingListener;
import app.scroll.EndlessScrollListener;

/**
 * Asks the presenter for the next page whenever the scroll listener reaches the end of the list.
 */
public final class AttendeesReloadTask
    extends EndlessScrollListener {

  public final AttendeesPageFragment fragment;

  public AttendeesReloadTask(AttendeesPageFragment fragment, PagingListener listener) {
    super(listener);
    this.fragment = fragment;
  }

  @Override
  public final void onLoadMore() {
    fragment.presenter.loadNextPage();
  }
}
