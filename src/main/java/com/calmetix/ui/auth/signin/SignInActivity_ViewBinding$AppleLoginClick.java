/*
 * Relays a click on the Apple login button to the bound SignInActivity. DebouncingOnClickListener
 * ignores repeat clicks that arrive before the main thread runs again.
 */
package com.calmetix.ui.auth.signin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SignInActivity_ViewBinding$AppleLoginClick extends DebouncingOnClickListener {
  public final SignInActivity target;

  public SignInActivity_ViewBinding$AppleLoginClick(SignInActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onAppleLoginButtonClick();
  }
}
