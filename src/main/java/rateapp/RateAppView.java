package rateapp;

import app.mvp.MvpView2;

/**
 * Callbacks that a RateAppPresenter uses to show or dismiss its dialogs.
 */
public interface RateAppView extends MvpView2<RateAppPresenter, Object> {
    void dismissDialog();

    void setSendEnabled(boolean enabled);

    void showNextPage();

    void enableNextButton();

    /**
     * The name the feedback text watcher uses for setSendEnabled.
     */
    default void setSubmitEnabled(boolean enabled) {
        setSendEnabled(enabled);
    }
}
