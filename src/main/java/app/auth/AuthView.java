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

    void setLastNameTooLong(boolean tooLong);

    void setErrorText(SpannableStringBuilder text);

    void setFirstNameTooLong(boolean tooLong);

    void setTryLoginVisible(boolean visible);

    void showErrorText();

    /**
     * Flags the first-name field when it is blank, under the name ErrorHandler's sign-up case
     * uses (signUp flags it through setFirstNameTooLong).
     */
    default void showFirstNameError(boolean blank) {
        setFirstNameTooLong(blank);
    }

    /**
     * Flags the last-name field when it is blank (signUp flags it through setLastNameTooLong).
     */
    default void showLastNameError(boolean blank) {
        setLastNameTooLong(blank);
    }

    /**
     * Shows the screen state named by a base.BaseView.State (ErrorHandler's sign-up case).
     */
    default void setState(base.BaseView.State state) {
        showState(MvpView2.ViewState.valueOf(state.name()));
    }
}
