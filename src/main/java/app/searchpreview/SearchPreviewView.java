package app.searchpreview;

import android.text.SpannableStringBuilder;

import com.calmetix.ui.searchpreview.SearchItem;
import com.calmetix.ui.searchpreview.SearchPreviewPresenter;

import java.util.List;

import app.mvp.MvpView2;

/**
 * View for search preview; positions refer to the list shown by showItems.
 */
public interface SearchPreviewView extends MvpView2<SearchPreviewPresenter, Object> {
    void setItem(int position, SearchItem item);

    void resetToolbar(int position);

    void setItemFavorite(SearchItem item, boolean favorite, int position);

    void setState(MvpView2.ViewState state);

    void showEmpty();

    void showItems(List<SearchItem> items);

    void updateItem(SearchItem item, int position);

    /**
     * Takes the styled text that the error callback builds from the analytics error message.
     */
    void showMessage(SpannableStringBuilder message);

    /**
     * The context new rows are built with: the hosting activity.
     */
    default android.content.Context getViewContext() {
        return getActivity2();
    }

    /**
     * Puts a rebuilt row back at its position, showing the spinner in place of its star while
     * loading is true.
     */
    default void updateItem(SearchItem item, boolean loading, int position) {
        setItemFavorite(item, loading, position);
    }

    /**
     * Puts a rebuilt row back at its position.
     */
    default void replaceItem(SearchItem item, int position) {
        setItem(position, item);
    }
}
