package callbacks;

import androidx.core.util.Pair;

import com.calmetix.ui.collection.CollectionPresenter;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;

import java.util.ArrayList;
import java.util.List;

import app.collection.ui.CollectionView;
import app.mapping.UiCallbackDispatcher;
import app.model.Conversation;
import app.model.ResponseWindow;
import app.mvp.MvpView;
import io.reactivex.functions.Consumer;

/**
 * Callbacks of the collection screen; kind picks the role and the target's type:
 * 14 consumes the first page (target a CollectionPresenter),
 * 15 matches a collection item by id (target the Conversation to look for),
 * 16 consumes the item returned by an unlike (target a CollectionPresenter).
 */
public final class CollectionCallback implements Consumer, Predicate {

    public final Object target;
    public final int kind;

    public CollectionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 14: {
                CollectionPresenter presenter = (CollectionPresenter) target;
                Pair pair = (Pair) value;
                // The first page replaces whatever was loaded before; its window decides whether
                // more pages follow.
                presenter.items = new ArrayList<>((List<Conversation>) pair.first);
                presenter.pagination = (ResponseWindow) pair.second;
                CollectionView view = presenter.view;
                if (view != null) {
                    view.hideLoading();
                    if (presenter.items.isEmpty()) {
                        view.setListener(MvpView.ViewState.EMPTY);
                    } else {
                        view.setListener(MvpView.ViewState.CONTENT);
                        // Rows are built with the presenter as their listener (mapping kind 3).
                        view.showItems(FluentIterable.from(presenter.items)
                                .transform(new UiCallbackDispatcher(presenter, 3)).toList());
                    }
                }
                return;
            }
            default:
                // The returned item carries the new like state and count.
                CollectionPresenter.replaceItem((CollectionPresenter) target, (Conversation) value);
        }
    }

    @Override
    public final boolean apply(Object object) {
        // Kind 15: the same collection item, by id.
        return ((Conversation) object).getId() == ((Conversation) target).getId();
    }
}
