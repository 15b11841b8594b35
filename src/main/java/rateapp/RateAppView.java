package rateapp;

import app.mvp.MvpView2;

/**
 * Callbacks that a RateAppPresenter uses to show or dismiss its dialogs.
 */
public interface RateAppView extends MvpView2<RateAppPresenter, Object> {
    void dismissDialog();

    void setRatingEnabled(boolean enabled);

    void showFeedbackDialog();

    void showRateDialog();
}
