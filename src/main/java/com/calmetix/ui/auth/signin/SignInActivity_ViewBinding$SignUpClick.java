/*
 * Forwards sign-up footer clicks to onSignUpClick. The debouncing base class drops repeat clicks
 * until the main thread runs again.
 */
package com.calmetix.ui.auth.signin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SignInActivity_ViewBinding$SignUpClick extends DebouncingOnClickListener {
  public final SignInActivity target;

  public SignInActivity_ViewBinding$SignUpClick(SignInActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onSignUpClick();
  }
}
