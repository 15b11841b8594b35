package vendors;

import com.mikepenz.fastadapter.adapters.FooterAdapter;
import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener;

import com.calmetix.ui.attendees.vendorspage.VendorsPageFragment;

/**
 * Asks the vendors page presenter for the next page whenever the list is scrolled to its end.
 */
public final class PagingListener extends EndlessRecyclerOnScrollListener {

    public final VendorsPageFragment fragment;

    public PagingListener(VendorsPageFragment fragment, FooterAdapter footerAdapter) {
        super(footerAdapter);
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(int currentPage) {
        fragment.presenter.loadMoreVendors();
    }

    /** Forgets the pages counted so far, for a list that starts over from page 1. */
    public final void reset() {
        resetPageCount();
    }
}
