/*
 * Runs the email and password sign-in screen and its social login buttons as the view of a
 * ProfileLoader presenter. Butter Knife binds its fields and click handlers, and onCreate then
 * registers the two text fields with a FormValidator that reports validity changes to the
 * presenter. createComponent builds the SignInComponent that supplies the presenter. Clicks go
 * through the presenter, its view or its navigator, and the presenter drives the screen back
 * through the setters, setViewState and showForgotPasswordDialog.
 */
package com.calmetix.ui.auth.signin;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.factory.AppComponent;
import app.features.FacebookPermissions;
import app.forgotpassword.ForgotPasswordPresenter;
import app.mvp.Component;
import app.mvp.MvpSupportFragment;
import app.mvp.MvpView2;

import validation.ValidationCallback;

import com.calmetix.R;
import com.calmetix.ui.auth.socialauth.SocialAuthActivity;
import com.calmetix.ui.dialog.forgotpassword.ForgotPasswordDialogFragment;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.widget.BetterViewAnimator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Password;

import com.facebook.login.LoginManager;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import modules.ApiModule;

import profile.ProfileLoader;
import profile.ProfileView;

import signin.AppleSignInView;
import signin.SignInPresenter;
import signin.BaseSignInActivity;

import typeadapter.ClassNameUtils;

import validation.FormValidator;

import java.util.Objects;

/**
 * Displays an email and password login screen.
 */
public class SignInActivity extends BaseSignInActivity<ProfileLoader, Object> implements ProfileView {

    /**
     * All three keys are built by ClassNameUtils.nameWithSuffix from this class and a distinct
     * suffix. Finding and showing the forgot-password dialog must use the same tag.
     */
    public static final String FORGOT_PASSWORD_DIALOG_TAG = ClassNameUtils.nameWithSuffix(SignInActivity.class,
            new StringBuilder(), ".forgotPasswordDialogTag");
    public static final String EMAIL_EXTRA = ClassNameUtils.nameWithSuffix(SignInActivity.class, new StringBuilder(),
            ".emailExtra");
    public static final String PASSWORD_EXTRA = ClassNameUtils.nameWithSuffix(SignInActivity.class,
            new StringBuilder(), ".passwordExtra");
    /**
     * The prefill keys under the names the sign-up screen uses.
     */
    public static final String EXTRA_EMAIL = EMAIL_EXTRA;
    public static final String EXTRA_PASSWORD = PASSWORD_EXTRA;
    @BindView(R.id.email_edit_text)
    @Email
    public EditText mEmailField;
    /**
     * Saripaar rule: at least six characters, with the error message taken from the string
     * resource.
     */
    @BindView(R.id.password_edit_text)
    @Password(min = 6, messageResId = R.string.password_must_be_at_least_six_chars)
    public EditText mPasswordField;
    @BindView(R.id.login_button)
    public TextView mLoginButton;
    @BindView(R.id.sign_in_view_animator)
    public BetterViewAnimator mViewAnimator;
    @BindView(R.id.error_text)
    public TextView mErrorText;
    @BindView(R.id.apple_login_button)
    public View mAppleSignInButton;

    /**
     * Created in onCreate and released in onDestroy; it is null before onCreate runs.
     */
    public FormValidator formValidator;

    @OnClick(R.id.apple_login_button)
    public void onAppleLoginButtonClick() {
        // The cast throws ClassCastException unless the presenter's view is an AppleSignInView.
        ProfileLoader presenter = this.presenter;
        ((AppleSignInView) presenter.view).startAppleSignIn(presenter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Android styles only the views created after setTheme, so the auth theme is set before
        // super.onCreate.
        setTheme(R.style.AppTheme_Auth);
        super.onCreate(savedInstanceState);

        // Registering needs mEmailField and mPasswordField already bound; they stay null until
        // SignInActivity_ViewBinding assigns them.
        formValidator = new FormValidator(this);
        formValidator.register(mEmailField, mPasswordField);
        // The method reference evaluates presenter now, so presenter must be non-null here or a
        // NullPointerException is thrown.
        formValidator.setCallback(presenter::onFormValidityChanged);
    }

    @Override
    public final void onDestroy() {
        // Released before super.onDestroy. onCreate must have run first, or formValidator is null.
        formValidator.release();
        super.onDestroy();
    }

    @Override
    public final Component createComponent(AppComponent appComponent) {
        SignInComponent.Builder builder = new SignInComponent.Builder();
        // Fails fast with NullPointerException on a null parent component, before the builder is
        // handed on.
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.apiModule = new ApiModule();
        // The builder must be complete here, because every provider copies appComponent in its
        // constructor.
        return new SignInComponent(builder);
    }

    @OnClick(R.id.facebook_login_button)
    public void onFacebookLoginButtonClick() {
        ProfileLoader presenter = this.presenter;
        // Starts Facebook login from the presenter view's host activity, requesting
        // FacebookPermissions.READ_PERMISSIONS.
        LoginManager.getInstance().logIn(presenter.view.getHostActivity(), FacebookPermissions.READ_PERMISSIONS);
    }

    @OnClick(R.id.forgot_password)
    public void onForgotPasswordClick() {
        presenter.view.showForgotPasswordDialog();
    }

    @OnClick(R.id.google_login_button)
    public void onGoogleLoginButtonClick() {
        ProfileLoader presenter = this.presenter;
        GoogleSignInClient googleSignInClient = this.googleSignInClient;
        Intent intent = googleSignInClient.getSignInIntent();
        // Android returns the Google sign-in result with request code 100, so any code that reads
        // that result must check for this value.
        presenter.view.startActivityForResult(intent, 100);
    }

    @OnClick(R.id.login_button)
    public void onLoginClick() {
        // Validates the registered fields and passes the outcome to a ValidationCallback that
        // holds this activity.
        formValidator.validate(new ValidationCallback(this, 13));
    }

    @OnClick(R.id.sign_up_footer)
    public void onSignUpClick() {
        ProfileLoader presenter = this.presenter;
        ActivityNavigator navigator = presenter.navigator;
        // SocialAuthActivity is launched through the presenter's view, with the navigator's
        // context used to build the Intent.
        presenter.view.startActivity(new Intent(navigator.context, SocialAuthActivity.class));
    }

    @Override
    public final void onUnbindViews() {
        ProfileLoader presenter = this.presenter;
        // getStringExtra returns null when the launching Intent lacks a key, so the presenter's
        // email or password may be null.
        String email = getIntent().getStringExtra(EMAIL_EXTRA);
        String password = getIntent().getStringExtra(PASSWORD_EXTRA);
        presenter.email = email;
        presenter.password = password;
    }

    @Override
    public final void setAppleSignInVisible(boolean visible) {
        mAppleSignInButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public final void setEmail(String email) {
        mEmailField.setText(email);
    }

    @Override
    public final void setErrorVisible(boolean visible) {
        mErrorText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setLoginButtonEnabled(boolean enabled) {
        mLoginButton.setEnabled(enabled);
    }

    @Override
    public final void setLoginButtonTextColor(int color) {
        // color must be a color resource id. ContextCompat.getColor resolves it and throws
        // Resources.NotFoundException for an unknown id.
        mLoginButton.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public final void setPassword(String password) {
        mPasswordField.setText(password);
    }

    @Override
    public final void showForgotPasswordDialog() {
        Bundle bundle = new Bundle();
        String tag = FORGOT_PASSWORD_DIALOG_TAG;
        FragmentManager fragmentManager = getSupportFragmentManager();
        // If a fragment already holds the tag, the dialog is already showing, so repeated taps add
        // no second copy.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            // The cast only checks the type: a fragment of another class under this tag throws
            // ClassCastException.
            ForgotPasswordDialogFragment.class.cast(fragment);
        } else {
            MvpSupportFragment<ForgotPasswordPresenter, Object> dialog;
            try {
                // Reflective creation needs a public no-argument constructor, and the arguments
                // Bundle is empty.
                dialog = (MvpSupportFragment) ForgotPasswordDialogFragment.class.newInstance();
                dialog.setArguments(bundle);
            } catch (InstantiationException | IllegalAccessException e) {
                // Reflection failures are rethrown unchecked, so a missing constructor crashes
                // here instead of silently skipping the dialog.
                throw new RuntimeException(e);
            }
            dialog.show(fragmentManager, tag);
        }
    }

    @Override
    public final void showMessage(SpannableStringBuilder spannableStringBuilder) {
        mErrorText.setText(spannableStringBuilder);
    }

    @Override
    public final void setViewState(MvpView2.ViewState viewState) {
        // The mapping goes by ordinal, so reordering the MvpView2.ViewState constants changes
        // which child shows. Ordinal 0 shows the content, 1 shows the loading frame, and any other
        // ordinal throws.
        switch (viewState.ordinal()) {
            case 0:
                mViewAnimator.setDisplayedChildId(R.id.content);
                break;
            case 1:
                mViewAnimator.setDisplayedChildId(R.id.loading_frame);
                break;
            default:
                throw new IllegalArgumentException(
                        "Unexpected view state " + viewState);
        }
    }

    /**
     * Opens the Sign in with Apple dialog; the presenter receives its outcome.
     */
    @Override
    public final void startAppleSignIn(SignInPresenter presenter) {
        showAppleSignInDialog(presenter);
    }
}
