/*
 * Glide view target for a notification avatar that draws into the view holder's avatar image and
 * tells the notification item whether to show its no-avatar state. A successful load sets the
 * drawable and turns that state off. A failed load turns it on, and a cleared load puts back the
 * placeholder.
 */
package com.calmetix.ui.notifications;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarTarget extends CustomViewTarget<CircleImageView, Drawable> {
  public final NotificationItem item;
  public final NotificationItem.ViewHolder holder;

  public AvatarTarget(
      NotificationItem notificationItem, CircleImageView imageView, NotificationItem.ViewHolder holder) {
    super(imageView);
    this.item = notificationItem;
    this.holder = holder;
  }

  @Override
  public final void onResourceCleared(Drawable placeholder) {
    holder.mAvatar.setImageDrawable(placeholder);
  }

  @Override
  public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
    holder.mAvatar.setImageDrawable(resource);
    // The no-avatar state is switched off only after the drawable is in place.
    item.showNoAvatar(holder, false);
  }

  @Override
  public final void onLoadFailed(Drawable errorDrawable) {
    // The avatar image is not touched on failure; only the no-avatar state is switched on.
    item.showNoAvatar(holder, true);
  }
}
