package app.collection.ui;

import com.calmetix.ui.collection.CollectionActivity;
import com.calmetix.ui.collection.CollectionAdapterItem;

import i7.j_2;

/**
 * Matches a CollectionAdapterItem by id. Any other argument type throws ClassCastException.
 */
public final class ItemIdPredicate implements j_2 {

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
