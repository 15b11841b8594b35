/*
 * An endless-scroll listener for the attendees list that asks the presenter for the next page when
 * the base class reports that more is needed.
 */
package app.ui.listeners;

import com.calmetix.ui.attendees.attendeespage.AttendeesPageFragment;

import com.mikepenz.fastadapter.adapters.FooterAdapter;
import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener;

public final class AttendeesReloadTask
    extends EndlessRecyclerOnScrollListener {

  public final AttendeesPageFragment fragment;

  public AttendeesReloadTask(AttendeesPageFragment fragment, FooterAdapter listener) {
    super(listener);
    this.fragment = fragment;
  }

  /**
   * The page number from the base class is ignored, so the paging position lives in the presenter.
   */
  @Override
  public final void onLoadMore(int currentPage) {
    fragment.presenter.loadNextPage();
  }
}
