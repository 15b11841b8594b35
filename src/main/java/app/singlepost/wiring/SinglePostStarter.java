package app.singlepost.wiring;

import com.calmetix.ui.home.singlepost.SinglePostActivity;

import com.mikepenz.fastadapter.adapters.FooterAdapter;
import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener;

/**
 * Starts the single-post screen by asking the activity's presenter to reload, so the presenter
 * must already be injected before onLoadMore runs.
 */
public final class SinglePostStarter extends EndlessRecyclerOnScrollListener {
  public final SinglePostActivity activity;

  @Override public final void onLoadMore(int currentPage) {
    activity.presenter.loadMoreComments();
  }

  public SinglePostStarter(SinglePostActivity activity, FooterAdapter footerAdapter) {
    // The footer adapter is handed to the base listener before the activity field is set.
    super(footerAdapter);
    this.activity = activity;
  }
}
