/*
 * Guava predicate that matches a CollectionAdapterItem by id. For example, itemId 7 matches only
 * items whose getId returns 7. Any other object type throws ClassCastException.
 */
package app.collection.ui;

import com.calmetix.ui.collection.CollectionActivity;
import com.calmetix.ui.collection.CollectionAdapterItem;

import com.google.common.base.Predicate;

public final class ItemIdPredicate implements Predicate {

    public final int itemId;

    public ItemIdPredicate(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public final boolean apply(Object obj) {
        CollectionAdapterItem item = (CollectionAdapterItem) obj;
        String tag = CollectionActivity.TAG;
        return this.itemId == item.getId();
    }
}
