package app.callbacks;

import globalpage.GlobalPagePresenter;
import globalpage.GlobalPageView;

import io.reactivex.functions.Consumer;

/**
 * Receives whether the space has a collection newer than the last one the user fetched
 * (CollectionItemResponseMapper, variant 0) and shows or hides the unseen-quilts badge of the
 * global page. The kind is the index of the callback this class stands for.
 */
public final class InitializeMapper implements Consumer<Boolean> {

    public final GlobalPagePresenter presenter;
    public final int kind;

    public InitializeMapper(GlobalPagePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Boolean hasUnseen) {
        // The result can arrive after the view detached; it is then dropped.
        GlobalPageView view = presenter.view;
        if (view != null) {
            view.setRefreshing(hasUnseen);
        }
    }
}
