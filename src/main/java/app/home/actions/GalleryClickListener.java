/*
 * Handles a click on a gallery or connection row, with the kind fixed at construction choosing the
 * branch and the casts applied to source and holder. Gallery clicks report the pager's current
 * page so the listener knows which image was tapped; connection clicks open the user's profile.
 */
package app.home.actions;

import android.view.View;

import com.calmetix.ui.home.NewsFeedAdapterItem;
import com.calmetix.ui.home.singlepost.SinglePostItem;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;
import com.calmetix.ui.dorlalin.KonnectionItem;
import com.calmetix.ui.dorlalin.DorlalinPresenter;

import app.model.User;

public final class GalleryClickListener implements View.OnClickListener {
    public final Object holder;
    public final int kind;
    public final com.mikepenz.fastadapter.items.AbstractItem source;

    /**
     * The item becomes source and the second argument holder; for kinds 0 and 1 holder is the
     * row's ViewHolder, otherwise a User.
     */
    public GalleryClickListener(com.mikepenz.fastadapter.items.AbstractItem item, Object obj, int i) {
        this.kind = i;
        this.source = item;
        this.holder = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NewsFeedAdapterItem newsFeedAdapterItem = (NewsFeedAdapterItem) this.source;
                NewsFeedAdapterItem.ViewHolder viewHolder = (NewsFeedAdapterItem.ViewHolder) this.holder;
                newsFeedAdapterItem.actionListener.onGalleryImageClicked(newsFeedAdapterItem.feedItem, viewHolder.mFeedGallery.getCurrentItem());
                return;
            case 1:
                SinglePostItem singlePostItem = (SinglePostItem) this.source;
                SinglePostItem.ViewHolder viewHolder2 = (SinglePostItem.ViewHolder) this.holder;
                SinglePostItem.Listener listener = singlePostItem.listener;
                // getCurrentItem gives the gallery's page index at the moment of the click, not at
                // bind time.
                int currentItem = viewHolder2.mFeedGallery.getCurrentItem();
                ((SinglePostPresenter) listener).onGalleryImageClicked(currentItem);
                return;
            // Every kind other than 0 and 1 is treated as a connection row.
            default:
                KonnectionItem konnectionItem = (KonnectionItem) this.source;
                User user = (User) this.holder;
                DorlalinPresenter dorlalinPresenter = (DorlalinPresenter) konnectionItem.listener;
                // With an inactive session the click is silently ignored.
                if (dorlalinPresenter.session.isActive()) {
                    dorlalinPresenter.navigator.openProfile(dorlalinPresenter.view, user);
                }
                return;
        }
    }
}
