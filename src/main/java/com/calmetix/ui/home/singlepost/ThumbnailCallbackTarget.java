/*
 * A Glide target that shows a loaded drawable in the given ImageView as DrawableImageViewTarget
 * does. On a failed load it asks the item to show an initial for the stored user in the holder
 * instead.
 */
package com.calmetix.ui.home.singlepost;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.model.User;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

public final class ThumbnailCallbackTarget extends DrawableImageViewTarget {

        public final SinglePostItem item;

        public final SinglePostItem.ViewHolder holder;

        public final User listener;

        /**
         * Does not call super, so the error drawable Glide passes in is never set on the view. The
         * item decides what appears.
         */
        @Override
        public final void onLoadFailed(Drawable drawable) {
            item.showInitialFor(holder, listener);
        }

        public ThumbnailCallbackTarget(SinglePostItem item, ImageView view, SinglePostItem.ViewHolder holder, User user) {
            super(view);
            this.item = item;
            this.holder = holder;
            // The listener field holds the User passed as user.
            this.listener = user;
        }

    }
