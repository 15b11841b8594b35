/*
 * A Glide view target that puts the loaded drawable into the row holder's mAvatar and tells the
 * item whether to show its no-avatar state: false on success, true on failure. When the resource
 * is cleared, the drawable Glide passes, which may be null, is set in its place and the no-avatar
 * state is left as it is.
 */
package com.calmetix.ui.attendees.attendeespage;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class AvatarTarget extends CustomViewTarget<CircleImageView, Drawable> {

    public final AttendeesItem item;
    public final AttendeesItem.ViewHolder holder;

    public AvatarTarget(AttendeesItem item, CircleImageView view, AttendeesItem.ViewHolder holder) {
        super(view);
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onResourceCleared(@Nullable Drawable drawable) {
        holder.mAvatar.setImageDrawable(drawable);
    }

    @Override
    public final void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        holder.mAvatar.setImageDrawable(resource);
        item.showNoAvatar(holder, false);
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
        item.showNoAvatar(holder, true);
    }
}
