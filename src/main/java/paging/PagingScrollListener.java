package paging;

import com.calmetix.ui.notifications.NotificationsFragment;

/**
 * Asks the notifications presenter for the next page when the list nears its end; the footer
 * adapter's progress row is not counted as an item.
 */
public final class PagingScrollListener extends com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener {
    public final NotificationsFragment fragment;

    public PagingScrollListener(NotificationsFragment fragment, com.mikepenz.fastadapter.adapters.FooterAdapter footerAdapter) {
        super(footerAdapter);
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(int currentPage) {
        fragment.presenter.loadNextPage();
    }

    /**
     * Starts the page count again, for a list loaded again from its first page.
     */
    public final void reset() {
        resetPageCount();
    }
}
