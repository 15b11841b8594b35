package app.auth;

import android.text.SpannableStringBuilder;

import app.mvp.MvpView2;

/**
 * View contract the AuthPresenter drives for the sign-up screen state, loading state, errors and
 * the terms text.
 */
public interface AuthView extends MvpView2<AuthPresenter, Object> {
    void showErrorRes(int messageRes);

    void showState(MvpView2.ViewState state);

    void setLoading(boolean loading);

    void setButtonEnabled(boolean enabled);

    void setTermsText(SpannableStringBuilder terms);

    void setSubmitEnabled(boolean enabled);

    void setSecondaryEnabled(boolean enabled);

    void showSuccess();
}
