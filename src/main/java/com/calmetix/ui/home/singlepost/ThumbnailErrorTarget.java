package com.calmetix.ui.home.singlepost;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import t2.e_2;

/**
 * When the thumbnail load fails, the holder falls back to the initial avatar instead of leaving
 * the error drawable.
 */
public final class ThumbnailErrorTarget extends e_2 {

        public final SinglePostItem item;

        public final SinglePostItem.ViewHolder holder;

        @Override
        public final void f(Drawable error) {
            item.showInitialAvatar(holder);
        }

        public ThumbnailErrorTarget(SinglePostItem item, ImageView view, SinglePostItem.ViewHolder holder) {
            super(view);
            this.item = item;
            this.holder = holder;
        }

    }
