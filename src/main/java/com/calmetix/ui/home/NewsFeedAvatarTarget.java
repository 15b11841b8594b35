/*
 * Receives the result of one feed row's avatar request and writes it into that row's views. The
 * item and holder are fixed at construction, so every callback acts on the same row.
 */
package com.calmetix.ui.home;

import android.graphics.drawable.Drawable;
import android.view.View;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that draws a loaded avatar into the row's avatar view; a failed load hands
 * control back to the item.
 */
public final class NewsFeedAvatarTarget extends CustomViewTarget<CircleImageView, Drawable> {

    public final NewsFeedAdapterItem item;
    public final NewsFeedAdapterItem.ViewHolder holder;

    public NewsFeedAvatarTarget(NewsFeedAdapterItem item, CircleImageView view,
                         NewsFeedAdapterItem.ViewHolder holder) {
        super(view);
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Drawable drawable = (Drawable) resource;
        holder.mUserAvatar.setImageDrawable(drawable);
        // The initial is hidden only after a real image is in place, so a row whose load never
        // succeeds keeps showing it.
        holder.mInitial.setVisibility(View.GONE);
    }

    @Override
    public final void onResourceCleared(Drawable placeholder) {
        // When Glide clears the request, the drawable it supplies replaces whatever image the
        // avatar view held.
        holder.mUserAvatar.setImageDrawable(placeholder);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // A failure leaves the view alone here; the item's updateAvatar decides what the row shows
        // instead.
        item.updateAvatar(holder);
    }
}
