package app.signup;

import app.mvp.MvpView2;

/**
 * Named by app.mapping.CallbackDispatcher (kind 12): the sign-up screen as its error callback drives it.
 */
public interface SignUpView extends MvpView2<SignUpPresenter, Object> {
    void hideLoading();

    void showError(CharSequence message);

    /**
     * Marks the e-mail field as already registered.
     */
    void setEmailTaken(boolean taken);
}
