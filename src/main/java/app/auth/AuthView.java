package app.auth;

import android.text.SpannableStringBuilder;

import app.mvp.MvpView2;

/**
 * View contract the AuthPresenter drives for the sign-up screen state, loading state, errors and
 * the terms text.
 */
public interface AuthView extends MvpView2<AuthPresenter, Object> {
    void setSignUpTextColor(int colorRes);

    void showState(MvpView2.ViewState state);

    void setSignUpEnabled(boolean enabled);

    void setButtonEnabled(boolean enabled);

    void setTermsText(SpannableStringBuilder terms);

    void setSubmitEnabled(boolean enabled);

    void setSecondaryEnabled(boolean enabled);

    void showSuccess();

    /**
     * Flags the first-name field when it is blank, under the name ErrorHandler's sign-up case
     * uses (signUp flags it through setSubmitEnabled).
     */
    default void showFirstNameError(boolean blank) {
        setSubmitEnabled(blank);
    }

    /**
     * Flags the last-name field when it is blank (signUp flags it through setButtonEnabled).
     */
    default void showLastNameError(boolean blank) {
        setButtonEnabled(blank);
    }

    /**
     * Shows the screen state named by a base.BaseView.State (ErrorHandler's sign-up case).
     */
    default void setState(base.BaseView.State state) {
        showState(MvpView2.ViewState.valueOf(state.name()));
    }
}
