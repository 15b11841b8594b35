/*
 * A Glide target that shows a loaded drawable in the given ImageView as DrawableImageViewTarget
 * does. On a failed load it hands the holder to the item's showInitialAvatar.
 */
package com.calmetix.ui.home.singlepost;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

public final class ThumbnailErrorTarget extends DrawableImageViewTarget {

        public final SinglePostItem item;

        public final SinglePostItem.ViewHolder holder;

        /**
         * Does not call super, so the error drawable is not set on the view. The item's
         * showInitialAvatar replaces it.
         */
        @Override
        public final void onLoadFailed(Drawable error) {
            item.showInitialAvatar(holder);
        }

        public ThumbnailErrorTarget(SinglePostItem item, ImageView view, SinglePostItem.ViewHolder holder) {
            super(view);
            this.item = item;
            this.holder = holder;
        }

    }
