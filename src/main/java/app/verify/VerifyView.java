package app.verify;

import app.mvp.MvpView2;

/**
 * The verification screen as VerifyPresenter drives it (see app.mapping.CallbackDispatcher kind 13).
 */
public interface VerifyView extends MvpView2<VerifyPresenter, Object> {
    void hideLoading();

    void showError(CharSequence message);
}
