package subscribers;

import com.calmetix.ui.searchpreview.SearchPreviewPresenter;

import app.mvp.MvpView2;

import io.reactivex.functions.Consumer;

/**
 * Shows the rows of a finished search (built into the presenter's items by the combined search
 * request): the list, or the empty state when nothing matched. Results that arrive after the view
 * detached are dropped.
 */
public final class SearchSubscriber implements Consumer<Object> {
    public final SearchPreviewPresenter presenter;
    public final String query;

    public SearchSubscriber(SearchPreviewPresenter presenter, String query) {
        this.presenter = presenter;
        this.query = query;
    }

    @Override
    public final void accept(Object result) {
        if (presenter.view == null) {
            return;
        }
        if (presenter.items == null || presenter.items.isEmpty()) {
            presenter.view.setState(MvpView2.ViewState.EMPTY);
        } else {
            presenter.view.setState(MvpView2.ViewState.CONTENT);
            presenter.view.showItems(presenter.items);
        }
    }
}
