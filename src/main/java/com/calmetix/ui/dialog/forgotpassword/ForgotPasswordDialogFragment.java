package com.calmetix.ui.dialog.forgotpassword;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;

import com.calmetix.R;
import com.calmetix.ui.widget.BetterViewAnimator;

import app.di.factory.AppComponent;
import app.forgotpassword.ForgotPasswordPresenter;
import app.forgotpassword.ForgotPasswordView;
import app.mvp.Component;
import app.mvp.MvpSupportFragment;
import app.mvp.MvpView;
import app.support2.AppUtils;
import app.text.KeyboardUtils;

import java.util.Objects;

import timber.log.Timber;

/**
 * Dialog of the sign-in screen that asks for the account's email and has the server send a
 * password reset link to it (AuthService.resetPassword). SignInActivity shows it under its
 * FORGOT_PASSWORD_DIALOG_TAG with an empty argument bundle.
 */
public class ForgotPasswordDialogFragment extends MvpSupportFragment<ForgotPasswordPresenter, Object>
        implements ForgotPasswordView {

    @BindView(R.id.forgot_password_view_animator)
    public BetterViewAnimator mViewAnimator;
    @BindView(R.id.email_input)
    public EditText mEmailInput;
    @BindView(R.id.error_message)
    public TextView mErrorMessage;
    @BindView(R.id.ok)
    public Button mOkButton;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_forgot_password_dialog;
    }

    @Override
    public final Component createComponent(AppComponent parentComponent) {
        ForgotPasswordComponent.Builder builder = new ForgotPasswordComponent.Builder();
        // A null parent component fails here, before the providers capture it.
        Objects.requireNonNull(parentComponent);
        builder.parentComponent = parentComponent;
        builder.module = AppUtils.instance;
        return new ForgotPasswordComponent(builder);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.DialogTheme);
        setCancelable(true);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        final int width = getResources().getDisplayMetrics().widthPixels;
        // The dialog or its window can be null; only then is the full-width sizing skipped.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onViewReady(Bundle savedInstanceState) {
        KeyboardUtils.toggleSoftInput(requireActivity());
        setEnabled(false);
        // The send button is enabled only while the input looks like an email address.
        RxTextView.textChanges(mEmailInput).compose(bindToLifecycle())
                .subscribe(text -> setEnabled(Patterns.EMAIL_ADDRESS.matcher(text.toString().trim()).matches()),
                        throwable -> Timber.e(throwable));
    }

    @Override
    public final void onPause() {
        super.onPause();
        KeyboardUtils.hideSoftInput(requireActivity(), mEmailInput);
    }

    @OnClick(R.id.ok)
    public void onOkClick() {
        mErrorMessage.setVisibility(View.GONE);
        presenter.resetPassword(mEmailInput.getText().toString().trim());
    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        close();
    }

    @Override
    public final void setEnabled(boolean enabled) {
        mOkButton.setEnabled(enabled);
        mOkButton.setClickable(enabled);
    }

    /**
     * Shows the loading frame for LOADING and the form for any other state.
     */
    @Override
    public final void setListener(MvpView.ViewState viewState) {
        mViewAnimator.setDisplayedChildId(viewState == MvpView.ViewState.LOADING
                ? R.id.loading_frame : R.id.content_frame);
    }

    @Override
    public final void showSpannableText(SpannableStringBuilder message) {
        mErrorMessage.setText(message);
        mErrorMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void close() {
        // The keyboard is hidden while the input is still attached, then the dialog goes.
        KeyboardUtils.hideSoftInput(requireActivity(), mEmailInput);
        dismiss();
    }
}
