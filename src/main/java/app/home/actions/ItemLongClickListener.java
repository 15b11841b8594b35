/*
 * Forwards a long press either to a feed row's action listener or, for any other kind, to the
 * single post presenter.
 */
package app.home.actions;

import android.view.View;

import com.calmetix.ui.home.NewsFeedAdapterItem;
import com.calmetix.ui.home.singlepost.SinglePostItem;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final com.mikepenz.fastadapter.items.AbstractItem source;

    /**
     * Kind 0 expects a NewsFeedAdapterItem; other kinds expect a SinglePostItem whose listener is
     * a SinglePostPresenter.
     */
    public ItemLongClickListener(com.mikepenz.fastadapter.items.AbstractItem item, int i) {
        this.kind = i;
        this.source = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                NewsFeedAdapterItem newsFeedAdapterItem = (NewsFeedAdapterItem) this.source;
                // The listener's answer decides whether the long click counts as consumed.
                return newsFeedAdapterItem.actionListener.onItemLongClicked(newsFeedAdapterItem.feedItem);
            default:
                ((SinglePostPresenter) ((SinglePostItem) this.source).listener).onPostLongClicked();
                return true;
        }
    }
}
