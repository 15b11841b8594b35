package app.collection.ui;

import com.calmetix.ui.collection.CollectionActivity;

import ed.LoadMoreCallback;

import ld.LoadMoreListener;

/**
 * Each load-more trigger asks the activity's presenter for the next page.
 */
public final class CollectionRefreshTask extends LoadMoreListener {

    public final CollectionActivity activity;

    public CollectionRefreshTask(CollectionActivity activity, LoadMoreCallback callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        // Assumes the activity's presenter is already injected when paging begins.
        this.activity.presenter.loadNextPage();
    }
}
