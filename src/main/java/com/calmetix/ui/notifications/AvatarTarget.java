package com.calmetix.ui.notifications;

import android.graphics.drawable.Drawable;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Image load target for a notification avatar that switches the no-avatar state according to the
 * load result.
 */
public final class AvatarTarget extends t2.d_2<CircleImageView, Drawable> {
  public final NotificationItem item;
  public final NotificationItem.ViewHolder holder;

  public AvatarTarget(
      NotificationItem notificationItem, CircleImageView imageView, NotificationItem.ViewHolder holder) {
    super(imageView);
    this.item = notificationItem;
    this.holder = holder;
  }

  @Override
  public final void l(Drawable placeholder) {
    holder.mAvatar.setImageDrawable(placeholder);
  }

  @Override
  public final void b(Drawable resource) {
    holder.mAvatar.setImageDrawable(resource);
    // A loaded image hides the no-avatar state.
    item.showNoAvatar(holder, false);
  }

  @Override
  public final void f(Drawable errorDrawable) {
    // On a failed load the no-avatar state is shown and the current image is left as it is.
    item.showNoAvatar(holder, true);
  }
}
