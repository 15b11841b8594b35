/*
 * Serves two roles for a SearchPreviewPresenter. As a four-argument function it passes four lists
 * to buildSections and returns a throwaway object. As an error consumer it logs the throwable and,
 * while a view is attached, sets the error state and shows a general error message.
 */
package app.searchpreview;

import app.mvp.MvpView2;
import com.calmetix.ui.searchpreview.SearchPreviewPresenter;

import java.util.List;
import java.util.Objects;

public final class SearchPreviewErrorCallback
        implements io.reactivex.functions.Function4, io.reactivex.functions.Consumer {
    public final SearchPreviewPresenter presenter;

    @Override
    public final Object apply(Object result, Object result2, Object result3, Object result4) {
        presenter.buildSections((List) result, (List) result2, (List) result3, (List) result4);
        return new Object();
    }

    @Override
    public final void accept(Object element) {
        SearchPreviewPresenter presenter = this.presenter;
        Throwable e = (Throwable) element;
        Objects.requireNonNull(presenter);
        timber.log.Timber.d(e);
        MvpView2 view = presenter.view;
        // With no view attached, the error is only logged.
        if (view != null) {
            ((SearchPreviewView) view).setState(MvpView2.ViewState.ERROR);
            presenter.view.showMessage(presenter.analytics.generalErrorMessage(e));
        }
    }

    public SearchPreviewErrorCallback(SearchPreviewPresenter presenter) {
        this.presenter = presenter;
    }
}
