/*
 * Maps each incoming Integer, whose value is ignored, to a Completable. When apply runs, it saves
 * the captured Event as the session's conference right away. It then returns a Completable over
 * the presenter's resourceProvider.load(1) that drops the Single's value and turns any error into
 * normal completion. Downstream therefore never sees a load failure.
 */
package app.searchpreview;

import com.calmetix.ui.searchpreview.SearchPreviewPresenter;

import app.model.Event;

public final class SearchPreviewItemMapper implements io.reactivex.functions.Function {
    public final SearchPreviewPresenter presenter;
    public final Event item;

    public SearchPreviewItemMapper(SearchPreviewPresenter presenter, Event item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final Object apply(Object element) {
        SearchPreviewPresenter presenter = this.presenter;
        Event item = this.item;
        Integer result = (Integer) element;
        presenter.sessionManager.saveConference(item);
        io.reactivex.Single source = presenter.resourceProvider.load(1);
        io.reactivex.internal.operators.completable.CompletableFromSingle wrapped = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(source);
        io.reactivex.functions.Function<Throwable, io.reactivex.CompletableSource> mapper = throwable -> io.reactivex.Completable.complete();
        return new io.reactivex.internal.operators.completable.CompletableResumeNext(wrapped, mapper);
    }
}
