/*
 * Forwards a long press on a feed row to the item's action listener, whose return value decides
 * whether the press is consumed.
 */
package app.home.actions;

import android.view.View;

import com.calmetix.ui.home.NewsFeedAdapterItem;

public final class NewsFeedLongClickListener implements View.OnLongClickListener {
    public final NewsFeedAdapterItem item;

    public NewsFeedLongClickListener(NewsFeedAdapterItem newsFeedAdapterItem) {
        this.item = newsFeedAdapterItem;
    }

    @Override
    public final boolean onLongClick(View view) {
        NewsFeedAdapterItem newsFeedAdapterItem = this.item;
        return newsFeedAdapterItem.actionListener.onItemLongClicked(newsFeedAdapterItem.feedItem);
    }
}
