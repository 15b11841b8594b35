package app.searchpreview;

import com.calmetix.ui.searchpreview.SearchPreviewPresenter;

import app.model.Event;

/**
 * Maps a result to a new load: saves the stored item as the current conference, then loads through
 * resourceProvider.
 */
public final class SearchPreviewItemMapper implements fe.n_2 {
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
        // The incoming value is only cast; its content is not used.
        Integer result = (Integer) element;
        presenter.sessionManager.saveConference(item);
        be.u_2 source = presenter.resourceProvider.load(1);
        ke.c_2 wrapped = new ke.c_2<>(source);
        zb.a_2 mapper = zb.a_2.q;
        return new ke.f_2(wrapped, mapper);
    }
}
