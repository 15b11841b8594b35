/*
 * Long-press handler for a collection row that lets the presenter decide whether to show stats for
 * the row's conversation.
 */
package app.collection.ui;

import android.view.View;

import com.calmetix.ui.collection.CollectionAdapterItem;
import com.calmetix.ui.collection.CollectionPresenter;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final CollectionAdapterItem item;

    public ItemLongClickListener(CollectionAdapterItem collectionAdapterItem) {
        this.item = collectionAdapterItem;
    }

    @Override
    public final boolean onLongClick(View view) {
        CollectionAdapterItem collectionAdapterItem = this.item;
        CollectionAdapterItem.Listener listener = collectionAdapterItem.listener;
        // Returns tryShowStats's own answer, so the press is consumed only when the presenter
        // reports that it handled it.
        return ((CollectionPresenter) listener).tryShowStats(collectionAdapterItem.conversation);
    }
}
