/*
 * Binds the inflated auth layout to AuthActivity. The constructor looks up each view by id,
 * requires it to exist with the expected type and stores it in the activity's field. It gives the
 * three clickable views debouncing listeners that call the activity's handlers. Those views are
 * also kept here so that unbind can detach their listeners after nulling the activity's fields,
 * and then hand off to the base binding.
 */
package com.calmetix.ui.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;

public class AuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null on unbind. That marks the binding as cleared so a second unbind can be detected.
   */
  public AuthActivity target;

  /**
   * Kept only so unbind can remove the sign-up button's listener.
   */
  public View view7f090256;

  public View view7f0902c2;

  public View view7f090178;

  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mEmailField = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'mEmailField'", EditText.class);
    target.mPasswordField = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'mPasswordField'", EditText.class);
    target.mFirstNameField = Utils.findRequiredViewAsType(source, R.id.first_name_edit_text, "field 'mFirstNameField'", EditText.class);
    target.mLastNameField = Utils.findRequiredViewAsType(source, R.id.last_name_edit_text, "field 'mLastNameField'", EditText.class);
    // The sign-up button is both a field and a click target, so it is found once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.sign_up_button, "field 'mSignUpButton' and method 'onSignUpClick'");
    target.mSignUpButton = Utils.castView(view, R.id.sign_up_button, "field 'mSignUpButton'", TextView.class);
    view7f090256 = view;
    view.setOnClickListener(new SignUpClickListener(target));
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.auth_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.try_logging_in, "field 'mTryLogin' and method 'onTryLoggingIn'");
    target.mTryLogin = Utils.castView(view, R.id.try_logging_in, "field 'mTryLogin'", TextView.class);
    view7f0902c2 = view;
    view.setOnClickListener(new TryLoggingInClickListener(target));
    target.mTermsPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.terms_and_privacy_policy, "field 'mTermsPrivacyPolicy'", TextView.class);
    // The log-in footer has a click handler but no field, so it is only looked up and remembered.
    view = Utils.findRequiredView(source, R.id.log_in_footer, "method 'onLogInClick'");
    view7f090178 = view;
    view.setOnClickListener(new LogInFooterClickListener(target));
  }

  @Override
  public final void unbind() {
    AuthActivity target = this.target;
    if (target == null) {
      // Unbinding twice throws instead of failing silently.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEmailField = null;
    target.mPasswordField = null;
    target.mFirstNameField = null;
    target.mLastNameField = null;
    target.mSignUpButton = null;
    target.mViewAnimator = null;
    target.mErrorText = null;
    target.mTryLogin = null;
    target.mTermsPrivacyPolicy = null;

    view7f090256.setOnClickListener(null);
    view7f090256 = null;
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;
    view7f090178.setOnClickListener(null);
    view7f090178 = null;

    // The base class unbinds only after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
