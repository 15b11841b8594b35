package calmetix.presenters.awards;

import app.model.NewsFeedItem;
import app.mvp.MvpView;

import java.util.List;

/**
 * Screen contract for the choice award list: display, paging, error and refresh states.
 */
public interface ChoiceAwardView extends app.mvp.MvpView2<ChoiceAwardPresenter, Object> {
    void appendAwards(List<NewsFeedItem> items);

    void hideEmptyView();

    void setEmptyState(boolean empty);

    /**
     * Takes a color value, as passed in from the settings text color.
     */
    void setToolbarTitle(int color);

    void showAwards(List<NewsFeedItem> items);

    void showError(Throwable error);

    void showProgress(boolean show);

    void showRefreshError(Throwable error);

    void showRefreshing(boolean refreshing);

    void showTitle(String title);

    /** A page of awards failed to load: the progress stops and the error shows. */
    default void showLoadError(Throwable error) {
        showProgress(false);
        showError(error);
    }

    /** The search spinner, shown while a search request runs (setEmptyState). */
    default void setLoading(boolean loading) {
        setEmptyState(loading);
    }
}
