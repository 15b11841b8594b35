/*
 * Contract a sign-in screen fulfils for its presenter: loading and content states, error
 * visibility, messages, and opening the Apple sign-in dialog.
 */
package signin;

import android.text.SpannableStringBuilder;

import app.mvp.Component;
import app.mvp.MvpView2;

public interface SignInView<P extends SignInPresenter, C> extends MvpView2<P, C> {
    void setErrorVisible(boolean visible);

    /**
     * Set to LOADING while a server sign-in runs and to CONTENT when it ends.
     */
    void setViewState(ViewState viewState);

    void showAppleSignInDialog(com.willowtreeapps.signinwithapplebutton.SignInWithAppleCallback callback);

    void showMessage(SpannableStringBuilder spannableStringBuilder);

    /**
     * showMessage under the name the sign-in error consumer (ItemConsumer kind 8) uses.
     */
    default void showText(SpannableStringBuilder text) {
        showMessage(text);
    }
}
