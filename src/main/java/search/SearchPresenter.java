package search;

import app.mvp.Presenter;

/**
 * Named by app.callbacks.ErrorHandler (run's default case): the search screen's presenter; the
 * refresh indicator stops once a search completes.
 */
public class SearchPresenter extends Presenter<SearchPresenter.SearchView> {

    public interface SearchView extends app.mvp.MvpView2<SearchPresenter, Object> {
        void setRefreshing(boolean refreshing);
    }
}
