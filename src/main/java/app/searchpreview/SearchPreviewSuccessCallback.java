package app.searchpreview;

import com.calmetix.ui.searchpreview.SearchPreviewPresenter;

import java.util.List;

/**
 * Builds sections from the four result lists of a combined query.
 */
public final class SearchPreviewSuccessCallback
        implements io.reactivex.functions.Function4, io.reactivex.functions.Function5 {
    public final SearchPreviewPresenter presenter;

    @Override
    public final Object apply(Object result, Object result2, Object result3, Object result4) {
        // Each input must be a List, otherwise the cast throws.
        presenter.buildSections((List) result, (List) result2, (List) result3, (List) result4);
        return new Object();
    }

    public SearchPreviewSuccessCallback(SearchPreviewPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Turns the five results of a search into the search rows. Vendors and conferences come as a
     * page (a pair of the list and its window); a failed search arrives as an empty list or page.
     */
    @Override
    public final Object apply(Object hashTags, Object users, Object events, Object vendors, Object conferences) {
        presenter.buildSearchItems((List) hashTags, (List) users, (List) events,
                pageItems(vendors), pageItems(conferences));
        return presenter.items;
    }

    public static List pageItems(Object page) {
        return page instanceof androidx.core.util.Pair ? (List) ((androidx.core.util.Pair) page).first : (List) page;
    }
}
