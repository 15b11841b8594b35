package com.calmetix.ui.util;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts a loaded avatar into a SimpleUserItem row; a failed load shows the initials placeholder
 * instead.
 */
public final class AvatarTarget extends CustomViewTarget<CircleImageView, Drawable> {

    public final SimpleUserItem item;
    public final SimpleUserItem.ViewHolder holder;

    public AvatarTarget(SimpleUserItem item, CircleImageView view, SimpleUserItem.ViewHolder holder) {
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
        item.showPlaceholder(holder, false);
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
        item.showPlaceholder(holder, true);
    }
}
