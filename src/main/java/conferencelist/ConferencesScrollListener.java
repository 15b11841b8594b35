package conferencelist;

import com.calmetix.ui.conferencespage.ConferencesPageFragment;

import com.mikepenz.fastadapter.adapters.FooterAdapter;
import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener;

/**
 * Asks the quilt shows page presenter for the next page whenever the list is scrolled to its end.
 */
public final class ConferencesScrollListener extends EndlessRecyclerOnScrollListener {

    public final ConferencesPageFragment fragment;

    public ConferencesScrollListener(ConferencesPageFragment fragment, FooterAdapter footerAdapter) {
        super(footerAdapter);
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(int currentPage) {
        fragment.presenter.loadNextPage();
    }
}
