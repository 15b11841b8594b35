/*
 * Passes each ViewPager page selection on to the item's updatePostCount, together with the holder
 * given at construction.
 */
package com.calmetix.ui.home.singlepost;

import androidx.viewpager.widget.ViewPager;

public final class PositionChangeListener extends ViewPager.SimpleOnPageChangeListener   {

        public final SinglePostItem item;

        public final SinglePostItem.ViewHolder holder;

        @Override
        public final void onPageSelected(int position) {
            // The pager gives the zero-based index of the newly selected page, which is passed on
            // unchanged.
            item.updatePostCount(position, holder);
        }

        public PositionChangeListener(SinglePostItem item, SinglePostItem.ViewHolder holder) {
            this.item = item;
            this.holder = holder;
        }

    }
