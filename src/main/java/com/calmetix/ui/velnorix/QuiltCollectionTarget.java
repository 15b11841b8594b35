/*
 * Receives Glide's result for a quilt card and applies it as the background of the holder's
 * mQuiltCollection layout. When the load fails or the resource is cleared, the supplied
 * placeholder is applied instead.
 */
package com.calmetix.ui.velnorix;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

public final class QuiltCollectionTarget
    extends com.bumptech.glide.request.target.CustomViewTarget<RelativeLayout, Drawable> {
  public final QuiltCollectionItem.ViewHolder holder;

  public QuiltCollectionTarget(final RelativeLayout quiltCollection,
      final QuiltCollectionItem.ViewHolder holder) {
    // The layout passed to super is the view Glide sizes and tracks, and bindView passes the same
    // layout that holder.mQuiltCollection reaches in the callbacks.
    super(quiltCollection);
    this.holder = holder;
  }

  @Override
  public final void onResourceReady(final Drawable resource,
      final com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
    Drawable drawable = (Drawable) resource;
    holder.mQuiltCollection.setBackground(drawable);
  }

  @Override
  public final void onLoadFailed(final Drawable placeHolderDrawable) {
    holder.mQuiltCollection.setBackground(placeHolderDrawable);
  }

  @Override
  public final void onResourceCleared(final Drawable placeHolderDrawable) {
    holder.mQuiltCollection.setBackground(placeHolderDrawable);
  }
}
