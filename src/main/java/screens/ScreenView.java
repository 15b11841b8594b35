package screens;

import android.text.SpannableStringBuilder;

import app.mvp.MvpView2;

/**
 * Named by app.callbacks2.VendorErrorHandler (kind 25): a screen's view, which shows a load state
 * and an error message.
 */
public interface ScreenView extends MvpView2<ScreenPresenter, Object> {
    void showState(MvpView2.ViewState state);

    void showErrorMessage(SpannableStringBuilder message);
}
