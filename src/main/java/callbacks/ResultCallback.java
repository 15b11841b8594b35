package callbacks;

import androidx.core.util.Pair;

import java.util.List;

import calmetix.presenters.awards.ChoiceAwardPresenter;

import io.reactivex.functions.Consumer;

/**
 * The first page of a choice award search arrived: the progress stops and the page replaces the
 * listed awards, or the empty state shows when nothing matched. kind follows the callers'
 * numbering; every kind shows the page.
 */
public final class ResultCallback implements Consumer<Object> {
    public final ChoiceAwardPresenter presenter;
    public final int kind;

    public ResultCallback(ChoiceAwardPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
        List items = (List) ((Pair) result).first;
        if (presenter.view != null) {
            presenter.view.setLoading(false);
            presenter.view.setEmptyState(items.isEmpty());
            presenter.view.showAwards(items);
        }
    }
}
