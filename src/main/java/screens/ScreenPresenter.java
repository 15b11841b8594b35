package screens;

import errors.Tracker;

import app.mvp.Presenter;

/**
 * Named by app.callbacks2.VendorErrorHandler (kind 25): a screen's presenter; a failed load shows
 * the error state with the message errorMapper gives.
 */
public class ScreenPresenter extends Presenter<ScreenView> {
    public final Tracker errorMapper;

    public ScreenPresenter(Tracker errorMapper) {
        this.errorMapper = errorMapper;
    }
}
