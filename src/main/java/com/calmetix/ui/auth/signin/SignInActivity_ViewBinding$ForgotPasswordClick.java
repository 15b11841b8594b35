/*
 * Calls onForgotPasswordClick on the bound SignInActivity when the forgot-password view is
 * clicked. DebouncingOnClickListener skips repeats made before the main thread loops.
 */
package com.calmetix.ui.auth.signin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SignInActivity_ViewBinding$ForgotPasswordClick extends DebouncingOnClickListener {
  public final SignInActivity target;

  public SignInActivity_ViewBinding$ForgotPasswordClick(SignInActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onForgotPasswordClick();
  }
}
