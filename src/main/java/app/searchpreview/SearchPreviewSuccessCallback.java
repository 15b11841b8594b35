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
}
