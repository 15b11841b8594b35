/*
 * Routes a Google login button click to onGoogleLoginButtonClick on the target activity. Repeat
 * clicks are ignored until the main thread has run again.
 */
package com.calmetix.ui.auth.signin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SignInActivity_ViewBinding$GoogleLoginClick extends DebouncingOnClickListener {
  public final SignInActivity target;

  public SignInActivity_ViewBinding$GoogleLoginClick(SignInActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onGoogleLoginButtonClick();
  }
}
