/*
 * Scroll listener that asks the collection activity's presenter for the next page whenever the
 * endless-scroll base class signals that more items are needed.
 */
package app.collection.ui;

import com.calmetix.ui.collection.CollectionActivity;

import com.mikepenz.fastadapter.adapters.FooterAdapter;

import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener;

public final class CollectionRefreshTask extends EndlessRecyclerOnScrollListener {

    public final CollectionActivity activity;

    public CollectionRefreshTask(CollectionActivity activity, FooterAdapter callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(int currentPage) {
        // Ignores the page number and leaves paging state to the presenter.
        this.activity.presenter.loadNextPage();
    }
}
