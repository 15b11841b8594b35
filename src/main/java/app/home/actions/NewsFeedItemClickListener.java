/*
 * Handles taps on a feed row: kind 0 is the like button, every other kind the row itself, both
 * reported to the item's action listener.
 */
package app.home.actions;

import android.view.View;

import com.calmetix.ui.home.NewsFeedAdapterItem;

public final class NewsFeedItemClickListener implements View.OnClickListener {
    public final NewsFeedAdapterItem item;
    public final int kind;

    public NewsFeedItemClickListener(NewsFeedAdapterItem newsFeedAdapterItem, int i) {
        this.kind = i;
        this.item = newsFeedAdapterItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NewsFeedAdapterItem newsFeedAdapterItem = this.item;
                newsFeedAdapterItem.actionListener.onLikeClicked(newsFeedAdapterItem.feedItem);
                // The haptic feedback follows the like report, on the view that was tapped.
                newsFeedAdapterItem.performLikeHaptic(view);
                return;
            default:
                NewsFeedAdapterItem newsFeedAdapterItem2 = this.item;
                // No haptic feedback here, unlike the like branch.
                newsFeedAdapterItem2.actionListener.onItemClicked(newsFeedAdapterItem2.feedItem);
                return;
        }
    }
}
