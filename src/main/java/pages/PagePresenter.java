package pages;

import errors.Tracker;

import app.mvp.Presenter;

/**
 * Named by app.callbacks2.VendorErrorHandler (its default case): a paged list screen's presenter;
 * a failed load shows the error state with the message errorMapper gives.
 */
public class PagePresenter extends Presenter<PageView> {
    public final Tracker errorMapper;

    public PagePresenter(Tracker errorMapper) {
        this.errorMapper = errorMapper;
    }
}
