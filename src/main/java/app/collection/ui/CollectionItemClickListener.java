/*
 * Handles taps on a collection row. Kind 0 opens the row's conversation; any other kind opens the
 * profile of that conversation's sender. Both cases go through the CollectionPresenter's
 * messenger.
 */
package app.collection.ui;

import android.view.View;

import com.calmetix.ui.collection.CollectionActivity;
import com.calmetix.ui.collection.CollectionAdapterItem;
import com.calmetix.ui.collection.CollectionPresenter;

import app.model.Conversation;

public final class CollectionItemClickListener implements View.OnClickListener {

    public final CollectionAdapterItem item;
    public final int kind;

    public CollectionItemClickListener(CollectionAdapterItem item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is special here. Every other kind value, including negatives, opens the sender
        // profile.
        switch (this.kind) {
            case 0:
                CollectionAdapterItem collectionAdapterItem = this.item;
                CollectionAdapterItem.Listener listener = collectionAdapterItem.listener;
                Conversation conversation = collectionAdapterItem.conversation;
                CollectionPresenter collectionPresenter = (CollectionPresenter) listener;
                // Passes CollectionActivity.REQUEST_OPEN_ITEM so the activity can match the result
                // when the conversation screen finishes.
                collectionPresenter.messenger.openConversation(collectionPresenter.view, conversation, CollectionActivity.REQUEST_OPEN_ITEM);
                return;
            default:
                CollectionAdapterItem collectionAdapterItem2 = this.item;
                CollectionAdapterItem.Listener listener2 = collectionAdapterItem2.listener;
                Conversation conversation2 = collectionAdapterItem2.conversation;
                CollectionPresenter collectionPresenter2 = (CollectionPresenter) listener2;
                // Uses getSender on the conversation, so a conversation without a sender reaches
                // openProfile with whatever that returns.
                collectionPresenter2.messenger.openProfile(collectionPresenter2.view, conversation2.getSender());
                return;
        }
    }
}
