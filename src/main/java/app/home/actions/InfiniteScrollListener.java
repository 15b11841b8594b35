/*
 * Endless-scroll listener for the home feed list: reaching the end asks the presenter for the next
 * page, and every scroll turns pull-to-refresh on or off.
 */
package app.home.actions;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmetix.ui.home.HomeFragment;
import com.calmetix.ui.home.HomeFragmentPresenter;

import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener;

public final class InfiniteScrollListener extends EndlessRecyclerOnScrollListener {
    public final HomeFragment fragment;
    public final LinearLayoutManager layoutManager;

    @Override
    public final void onLoadMore(int currentPage) {
        // The page number passed in is not used here.
        this.fragment.presenter.loadNextPage();
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // The superclass call comes first so its end-of-list check, which drives onLoadMore, still
        // runs.
        super.onScrolled(recyclerView, i, i2);
        HomeFragmentPresenter homeFragmentPresenter = this.fragment.presenter;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        int firstVisible = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        // Swipe is allowed only on the news feed with the first item fully visible; when no row is
        // fully visible the layout manager returns -1, which is also below 1 and so enables it.
        homeFragmentPresenter.view.setSwipeEnabled(homeFragmentPresenter.feedType == HomeFragment.FeedType.NEWS_FEED && firstVisible < 1);
    }

    public InfiniteScrollListener(HomeFragment homeFragment, com.mikepenz.fastadapter.adapters.FooterAdapter footerAdapter, LinearLayoutManager linearLayoutManager) {
        super(footerAdapter);
        this.fragment = homeFragment;
        this.layoutManager = linearLayoutManager;
    }
}
