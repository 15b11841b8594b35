/*
 * Handles long presses on a collection row. Mode 0 opens the item menu and always consumes the
 * press; any other mode asks the presenter to show stats.
 */
package app.collection.ui;

import android.view.View;

import com.calmetix.ui.collection.CollectionAdapterItem;
import com.calmetix.ui.collection.CollectionPresenter;

import app.model.Conversation;

public final class CollectionItemLongClickListener implements View.OnLongClickListener {

    public final CollectionAdapterItem item;
    public final int mode;

    public CollectionItemLongClickListener(CollectionAdapterItem item, int mode) {
        this.mode = mode;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                CollectionAdapterItem collectionAdapterItem = this.item;
                CollectionAdapterItem.Listener listener = collectionAdapterItem.listener;
                Conversation conversation = collectionAdapterItem.conversation;
                ((CollectionPresenter) listener).view.showItemMenu(conversation);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            default:
                CollectionAdapterItem collectionAdapterItem2 = this.item;
                CollectionAdapterItem.Listener listener2 = collectionAdapterItem2.listener;
                // The presenter's result decides whether the press is consumed. When tryShowStats
                // returns false, the view may treat the press as unhandled.
                return ((CollectionPresenter) listener2).tryShowStats(collectionAdapterItem2.conversation);
        }
    }
}
