/*
 * Binds SignInActivity's annotated views and click handlers to a layout, and later undoes that
 * binding. The constructor looks up each required view in source, assigns the typed fields on the
 * target and sets one forwarding listener per clickable view, keeping those views in fields.
 * unbind clears the target's fields and the listeners, and it may run only once.
 */
package com.calmetix.ui.auth.signin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;

public class SignInActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    public SignInActivity target;

    public View loginButtonView;

    public View appleLoginButtonView;

    public View signUpFooterView;

    public View facebookLoginButtonView;

    public View googleLoginButtonView;

    public View forgotPasswordView;

    public SignInActivity_ViewBinding(SignInActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the view
        // is missing or of the wrong type.
        target.mEmailField = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'mEmailField'", EditText.class);
        target.mPasswordField = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'mPasswordField'", EditText.class);
        // The login button backs both a field and a click method, so the view is found once, then
        // cast and given a listener.
        view = Utils.findRequiredView(source, R.id.login_button, "field 'mLoginButton' and method 'onLoginClick'");
        target.mLoginButton = Utils.castView(view, R.id.login_button, "field 'mLoginButton'", TextView.class);
        loginButtonView = view;
        view.setOnClickListener(new SignInActivity_ViewBinding$LoginClick(target));
        target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.sign_in_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
        target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.apple_login_button, "field 'mAppleSignInButton' and method 'onAppleLoginButtonClick'");
        // Stored as a plain View, so no cast is needed.
        target.mAppleSignInButton = view;
        appleLoginButtonView = view;
        view.setOnClickListener(new SignInActivity_ViewBinding$AppleLoginClick(target));
        // Views that only have click methods are stored solely so that unbind can detach their
        // listeners.
        view = Utils.findRequiredView(source, R.id.sign_up_footer, "method 'onSignUpClick'");
        signUpFooterView = view;
        view.setOnClickListener(new SignInActivity_ViewBinding$SignUpClick(target));
        view = Utils.findRequiredView(source, R.id.facebook_login_button, "method 'onFacebookLoginButtonClick'");
        facebookLoginButtonView = view;
        view.setOnClickListener(new SignInActivity_ViewBinding$FacebookLoginClick(target));
        view = Utils.findRequiredView(source, R.id.google_login_button, "method 'onGoogleLoginButtonClick'");
        googleLoginButtonView = view;
        view.setOnClickListener(new SignInActivity_ViewBinding$GoogleLoginClick(target));
        view = Utils.findRequiredView(source, R.id.forgot_password, "method 'onForgotPasswordClick'");
        forgotPasswordView = view;
        view.setOnClickListener(new SignInActivity_ViewBinding$ForgotPasswordClick(target));
    }

    @Override
    public final void unbind() {
        SignInActivity target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the target's view fields so the activity keeps no references to the bound views.
        target.mEmailField = null;
        target.mPasswordField = null;
        target.mLoginButton = null;
        target.mViewAnimator = null;
        target.mErrorText = null;
        target.mAppleSignInButton = null;

        // Removing each listener drops its reference to the activity.
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        appleLoginButtonView.setOnClickListener(null);
        appleLoginButtonView = null;
        signUpFooterView.setOnClickListener(null);
        signUpFooterView = null;
        facebookLoginButtonView.setOnClickListener(null);
        facebookLoginButtonView = null;
        googleLoginButtonView.setOnClickListener(null);
        googleLoginButtonView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;

        // The base binding is unbound last.
        super.unbind();
    }
}
