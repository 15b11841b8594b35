/*
 * Glide target for a row's avatar: a loaded drawable replaces the circle image and hides the
 * initial text, a failed load hands back to the item to draw its initials avatar, and a cleared
 * request shows the placeholder Glide passes. It keeps the item and holder it was made for, so
 * every callback writes into that one holder.
 */
package com.calmetix.ui.collection;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarTarget extends CustomViewTarget<CircleImageView, Drawable> {
    public final CollectionAdapterItem mItem;
    public final CollectionAdapterItem.ViewHolder mHolder;

    public AvatarTarget(CollectionAdapterItem item, CircleImageView view,
                 CollectionAdapterItem.ViewHolder holder) {
        super(view);
        mItem = item;
        mHolder = holder;
    }

    @Override public final void onResourceCleared(Drawable placeholder) {
        this.mHolder.mUserAvatar.setImageDrawable(placeholder);
    }

    @Override public final void onLoadFailed(Drawable errorDrawable) {
        this.mItem.bindInitialAvatar(this.mHolder);
    }

    @Override public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        this.mHolder.mUserAvatar.setImageDrawable(resource);
        this.mHolder.mInitial.setVisibility(View.GONE);
    }
}
