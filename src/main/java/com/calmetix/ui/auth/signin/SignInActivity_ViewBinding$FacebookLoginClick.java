/*
 * Forwards a click on the Facebook login button to onFacebookLoginButtonClick of the bound
 * activity. Repeat clicks that come before the main thread runs again are dropped.
 */
package com.calmetix.ui.auth.signin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SignInActivity_ViewBinding$FacebookLoginClick extends DebouncingOnClickListener {
  public final SignInActivity target;

  public SignInActivity_ViewBinding$FacebookLoginClick(SignInActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onFacebookLoginButtonClick();
  }
}
