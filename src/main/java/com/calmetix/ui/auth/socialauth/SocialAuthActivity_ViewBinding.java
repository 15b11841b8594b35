/*
 * Binds SocialAuthActivity's fields and click handlers against a source view, and undoes that
 * binding in unbind. The constructor looks up each required id and assigns the activity's fields.
 * It keeps the four clickable views so their listeners can be removed later, and gathers five
 * views into mViews. unbind may run only once after construction: it clears the activity's fields,
 * then the listeners, then hands over to the base binding.
 */
package com.calmetix.ui.auth.socialauth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;
import com.calmetix.ui.widget.apple.view.SignInWithAppleButton;

public class SocialAuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SocialAuthActivity target;

  public View logInFooterView;

  public View signUpWithEmailView;

  public View googleSignUpButtonView;

  public View facebookSignUpButtonView;

  public SocialAuthActivity_ViewBinding(final SocialAuthActivity target, View source) {
    // The base binding runs first, so its own lookups happen before this screen's fields are
    // assigned.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source view or has the wrong type,
    // and the quoted description names the field or method in that error.
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.social_auth_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mViewWrapper = Utils.findRequiredViewAsType(source, R.id.view_wrapper, "field 'mViewWrapper'", LinearLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.calraro_icon, "field 'mIcon'", ImageView.class);
    target.mAppleSignUpButton = Utils.findRequiredViewAsType(source, R.id.sign_in_with_apple_button, "field 'mAppleSignUpButton'", SignInWithAppleButton.class);
    // The footer's listener opens the log-in screen once (onLogInClick).
    view = Utils.findRequiredView(source, R.id.log_in_footer, "method 'onLogInClick'");
    // The view is stored so unbind can detach its listener; the activity holds no reference to it.
    logInFooterView = view;
    view.setOnClickListener(new SocialAuthActivity_ViewBinding$LogInFooterClickListener(target));
    view = Utils.findRequiredView(source, R.id.sign_up_with_email, "method 'onSignUpWithEmailClick'");
    signUpWithEmailView = view;
    view.setOnClickListener(new SocialAuthActivity_ViewBinding$SignUpWithEmailClickListener(target));
    view = Utils.findRequiredView(source, R.id.google_sign_up_button, "method 'onGoogleSignUpButtonClick'");
    googleSignUpButtonView = view;
    view.setOnClickListener(new SocialAuthActivity_ViewBinding$GoogleSignUpClickListener(target));
    view = Utils.findRequiredView(source, R.id.facebook_sign_up_button, "method 'onFacebookSignUpButtonClick'");
    facebookSignUpButtonView = view;
    view.setOnClickListener(new SocialAuthActivity_ViewBinding$FacebookSignUpClickListener(target));
    // The Facebook, Google and email views are both click targets and members of mViews. Required
    // lookups never yield null, so the null filter leaves all five entries.
    target.mViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.facebook_sign_up_button, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.google_sign_up_button, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.or_line, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.sign_up_with_email, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.log_in_footer_wrapper, "field 'mViews'"));
  }

  @Override
  public final void unbind() {
    SocialAuthActivity target = this.target;
    // A second call finds target already cleared and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewAnimator = null;
    target.mErrorText = null;
    target.mViewWrapper = null;
    target.mIcon = null;
    target.mAppleSignUpButton = null;
    target.mViews = null;

    // Detaching each listener drops the listener's reference to the activity along with the
    // binding's own view reference.
    logInFooterView.setOnClickListener(null);
    logInFooterView = null;
    signUpWithEmailView.setOnClickListener(null);
    signUpWithEmailView = null;
    googleSignUpButtonView.setOnClickListener(null);
    googleSignUpButtonView = null;
    facebookSignUpButtonView.setOnClickListener(null);
    facebookSignUpButtonView = null;

    // The base binding is cleared last, after this screen's fields and listeners.
    super.unbind();
  }
}
