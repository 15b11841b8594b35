package common;

import com.calmetix.ui.collection.CollectionAdapterItem;
import com.calmetix.ui.collection.CollectionPresenter;

import app.model.Conversation;

import com.google.common.base.Function;

/**
 * Named by app.callbacks.ErrorHandler (kind 9, with kind 3): turns each collection post of a loaded
 * page into its list row, with the presenter as the row's listener (as
 * app.mapping.UiCallbackDispatcher kind 3 does for RxJava). kind follows the callers' numbering.
 */
public final class FunctionHandler implements Function<Object, CollectionAdapterItem> {
    public final CollectionPresenter presenter;
    public final int kind;

    public FunctionHandler(CollectionPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public CollectionAdapterItem apply(Object post) {
        return new CollectionAdapterItem(presenter.view.getActivity2(), (Conversation) post, presenter);
    }
}
