/*
 * Passes ViewPager page selections for one feed row to its item, so that row's post count follows
 * the page the user lands on.
 */
package com.calmetix.ui.home;

import androidx.viewpager.widget.ViewPager;

public final class NewsFeedPositionCallback extends ViewPager.SimpleOnPageChangeListener {

    public final NewsFeedAdapterItem item;
    public final NewsFeedAdapterItem.ViewHolder holder;

    public NewsFeedPositionCallback(NewsFeedAdapterItem item,
                             NewsFeedAdapterItem.ViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onPageSelected(int position) {
        // The zero-based page index goes to the item together with this row's holder.
        item.updatePostCount(position, holder);
    }
}
