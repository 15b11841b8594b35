/*
 * Sign-up screen. It binds the email, password and name fields and checks them with a form
 * validator: a valid email, a password of at least six characters, and non-empty names. A passing
 * form goes to the presenter's onSubmit. The presenter drives the screen through the AuthView
 * methods: loading or content state, button state and colour, error text, and name-too-long
 * errors. The terms text gets two clickable spans. The footer opens sign-in, and "try logging in"
 * opens the sign-in screen prefilled with what was typed.
 */
package com.calmetix.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.auth.AuthPresenter;
import app.auth.AuthView;
import app.auth.PrivacySpan;
import app.auth.TermsSpan;

import butterknife.BindView;
import butterknife.OnClick;

import validation.ValidationCallback;

import com.calmetix.R;
import com.calmetix.ui.auth.signin.SignInActivity;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.widget.BetterViewAnimator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import app.di.factory.AppComponent;

import injection.ActivityInjector;

import app.mvp.Component;
import app.mvp.MvpView.ViewState;

import validation.FormValidator;

import java.util.Objects;

public class AuthActivity extends BaseActivity<AuthPresenter, Object> implements AuthView {
  public static final int DEFAULT_VALUE = 0;

  @BindView(R.id.email_edit_text) @Email() public EditText mEmailField;
  /**
   * Passwords shorter than 6 characters fail validation and show the given message.
   */
  @BindView(R.id.password_edit_text) @Password(min = 6,
      messageResId = R.string.password_must_be_at_least_six_chars) public EditText mPasswordField;
  @BindView(R.id.first_name_edit_text) @NotEmpty() public EditText mFirstNameField;
  @BindView(R.id.last_name_edit_text) @NotEmpty() public EditText mLastNameField;
  @BindView(R.id.sign_up_button) public TextView mSignUpButton;
  @BindView(R.id.auth_view_animator) public BetterViewAnimator mViewAnimator;
  @BindView(R.id.error_text) public TextView mErrorText;
  @BindView(R.id.try_logging_in) public TextView mTryLogin;
  @BindView(R.id.terms_and_privacy_policy) public TextView mTermsPrivacyPolicy;
  public FormValidator validator;

  @Override public final int getLayoutId() {
    return R.layout.activity_auth;
  }

  @Override public final Component createComponent(
      AppComponent appComponent) {
    AuthComponent.Builder builder = new AuthComponent.Builder();
    // A null app component fails here instead of later inside a provider.
    Objects.requireNonNull(appComponent);
    builder.appComponent = appComponent;
    builder.module = new ActivityInjector();
    return new AuthComponent(builder);
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    validator = new FormValidator(this);
    validator.addFields(mEmailField, mPasswordField, mFirstNameField, mLastNameField);
    // Success is forwarded to the presenter. The validator is created on each onCreate and cleared
    // in onDestroy.
    validator.setValidationListener(presenter::onSubmit);

    SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(getString(R.string.terms_and_privacy_policy));
    TermsSpan termsSpan = new TermsSpan(this);
    PrivacySpan privacySpan = new PrivacySpan(this);

    // Character ranges of the two links inside the terms text
    spannableBuilder.setSpan(termsSpan, 36, 48, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    // The offsets are fixed positions in the string resource. Changing its wording, or a locale
    // with a shorter text, moves the links or makes setSpan throw IndexOutOfBoundsException.
    spannableBuilder.setSpan(privacySpan, 53, 67, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    mTermsPrivacyPolicy.setText(spannableBuilder);
    // Without LinkMovementMethod, taps on the spans would not reach them.
    mTermsPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @Override public final void onDestroy() {
    // The validator is cleared before the base class tears down.
    validator.clear();
    super.onDestroy();
  }

  /**
   * Only CONTENT and LOADING are handled. Any other state, including ERROR, throws, so callers
   * must not pass one here.
   */
  @Override public final void showState(ViewState state) {
    switch (state) {
      case CONTENT:
        mViewAnimator.setDisplayedChildId(R.id.content);
        break;
      case LOADING:
        mViewAnimator.setDisplayedChildId(R.id.loading_frame);
        break;
      default:
        throw new IllegalArgumentException("Unexpected view state " + state);
    }
  }

  @Override public final void setSignUpEnabled(boolean enabled) {
    mSignUpButton.setEnabled(enabled);
  }

  @Override public final void setTryLoginVisible(boolean visible) {
    mTryLogin.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override public final void setSignUpTextColor(int res) {
    mSignUpButton.setTextColor(ContextCompat.getColor(this, res));
  }

  @Override public final void showErrorText() {
    mErrorText.setVisibility(View.VISIBLE);
  }

  @Override public final void setFirstNameTooLong(boolean tooLong) {
    // A null error removes the message. Focus moves to the field only when the name is too long.
    String firstNameError = tooLong ? getString(R.string.name_too_long) : null;
    mFirstNameField.setError(firstNameError);
    if (tooLong) mFirstNameField.requestFocus();
  }

  @Override public final void setLastNameTooLong(boolean tooLong) {
    String lastNameError = tooLong ? getString(R.string.name_too_long) : null;
    mLastNameField.setError(lastNameError);
    if (tooLong) mLastNameField.requestFocus();
  }

  @Override public final void setErrorText(SpannableStringBuilder text) {
    mErrorText.setText(text);
  }

  @OnClick(R.id.sign_up_button) public void onSignUpClick() {
    // Validation runs only on this click. It does not run as the user types.
    validator.validate(new ValidationCallback(this, 6));
  }

  @OnClick(R.id.log_in_footer) public void onLogInClick() {
    presenter.navigator.openSignIn(presenter.view, false);
  }

  @OnClick(R.id.try_logging_in) public void onTryLoggingIn() {
    // The raw text is passed without validation, so the sign-in screen starts with exactly what
    // was typed.
    String email = mEmailField.getText().toString();
    String password = mPasswordField.getText().toString();
    presenter.view.startActivity(new Intent(presenter.navigator.context, SignInActivity.class)
        .putExtra(SignInActivity.EXTRA_EMAIL, email)
        .putExtra(SignInActivity.EXTRA_PASSWORD, password));
  }
}
