package com.calmetix.ui.home;

import callback.ItemCallbacks;

/**
 * Click callback that ties one adapter item to one row holder, so a reported position updates the
 * post count shown in that row.
 */
public final class NewsFeedPositionCallback extends ItemCallbacks.PositionCallback {

    public final NewsFeedAdapterItem item;
    public final NewsFeedAdapterItem.ViewHolder holder;

    public NewsFeedPositionCallback(NewsFeedAdapterItem item,
                             NewsFeedAdapterItem.ViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onItemAction(int position) {
        item.updatePostCount(position, holder);
    }
}
