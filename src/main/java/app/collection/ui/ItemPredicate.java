/*
 * Guava predicate that compares one stored id against one of three kinds of object, chosen by
 * mode.
 */
package app.collection.ui;

import com.calmetix.ui.collection.CollectionActivity;
import com.calmetix.ui.collection.CollectionAdapterItem;

import com.google.common.base.Predicate;

import app.model.MediaReference;
import app.model.NewsFeedItem;

public final class ItemPredicate implements Predicate {

    public final int mode;
    public final int id;

    public ItemPredicate(int id, int mode) {
        this.mode = mode;
        this.id = id;
    }

    @Override
    public final boolean apply(Object obj) {
        // Mode 0 matches a collection item's id. Mode 1 matches a feed item's poll id. Every other
        // mode matches a media reference's media id.
        switch (this.mode) {
            case 0:
                CollectionAdapterItem item = (CollectionAdapterItem) obj;
                String tag = CollectionActivity.TAG;
                return this.id == item.getId();
            case 1:
                // Checks hasPoll first, so getPoll is never called on a feed item without a poll,
                // and such items never match.
                return ((NewsFeedItem) obj).hasPoll() && ((NewsFeedItem) obj).getPoll().getPollId() == this.id;
            default:
                return this.id == ((MediaReference) obj).getMedia().getId();
        }
    }
}
