/*
 * Forwards a long press on a feed gallery to the item's action listener along with the gallery's
 * current page index.
 */
package app.home.actions;

import android.view.View;

import com.calmetix.ui.home.NewsFeedAdapterItem;

public final class GalleryLongClickListener implements View.OnLongClickListener {
    public final NewsFeedAdapterItem.ViewHolder holder;
    public final NewsFeedAdapterItem item;

    public GalleryLongClickListener(NewsFeedAdapterItem newsFeedAdapterItem, NewsFeedAdapterItem.ViewHolder viewHolder) {
        this.item = newsFeedAdapterItem;
        this.holder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        NewsFeedAdapterItem newsFeedAdapterItem = this.item;
        newsFeedAdapterItem.actionListener.onGalleryImageLongClicked(newsFeedAdapterItem.feedItem, this.holder.mFeedGallery.getCurrentItem());
        // Returning true marks the long click consumed, so Android does not treat it as unhandled.
        return true;
    }
}
