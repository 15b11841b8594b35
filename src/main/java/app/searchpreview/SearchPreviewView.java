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
    void insertItem(int position, SearchItem item);

    void removeItem(int position);

    void setItemFavorite(SearchItem item, boolean favorite, int position);

    void setState(MvpView2.ViewState state);

    void showEmpty();

    void showItems(List<SearchItem> items);

    void updateItem(SearchItem item, int position);

    /**
     * Takes the styled text that the error callback builds from the analytics error message.
     */
    void showMessage(SpannableStringBuilder message);
}
