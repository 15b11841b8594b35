/*
 * Contract the forgot-password presenter drives: enabling the form, switching between loading and
 * content, showing error text, and closing.
 */
package app.forgotpassword;

import android.text.SpannableStringBuilder;

import app.mvp.MvpView2;

public interface ForgotPasswordView extends MvpView2<ForgotPasswordPresenter, Object> {

    void setEnabled(boolean enabled);

    void setListener(ViewState view);

    void showSpannableText(SpannableStringBuilder html);

    void close();

}
