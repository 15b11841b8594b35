/*
 * Reports a long press on the post gallery to the presenter, together with the index of the page
 * shown at that moment.
 */
package app.singlepost.wiring;

import android.view.View;

import com.calmetix.ui.home.singlepost.SinglePostItem;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;

public final class SinglePostItemGalleryLongClickListener implements View.OnLongClickListener {
  public final SinglePostItem item;

  public final SinglePostItem.ViewHolder viewHolder;

  @Override public final boolean onLongClick(View it) {
    SinglePostItem.Listener listener = item.listener;
    // The page index is read from the view holder's gallery at press time, not stored when the
    // listener was created.
    int currentItem = viewHolder.mFeedGallery.getCurrentItem();
    ((SinglePostPresenter) listener).onGalleryLongPress(currentItem);
    // Returning true consumes the long press, so no click follows it.
    return true;
  }

  public SinglePostItemGalleryLongClickListener(SinglePostItem item,
      SinglePostItem.ViewHolder viewHolder) {
    this.item = item;
    this.viewHolder = viewHolder;
  }
}
