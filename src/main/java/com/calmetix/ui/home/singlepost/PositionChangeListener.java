package com.calmetix.ui.home.singlepost;

import q1.b_2.k_2;

/**
 * Forwards each position change to the item so the post count stays in step with the current
 * position.
 */
public final class PositionChangeListener extends k_2   {

        public final SinglePostItem item;

        public final SinglePostItem.ViewHolder holder;

        @Override
        public final void c(int position) {
            item.updatePostCount(position, holder);
        }

        public PositionChangeListener(SinglePostItem item, SinglePostItem.ViewHolder holder) {
            this.item = item;
            this.holder = holder;
        }

    }
