/*
 * Sends login button clicks to onLoginClick on the bound activity. The debouncing base class
 * discards clicks repeated before the main thread runs again.
 */
package com.calmetix.ui.auth.signin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SignInActivity_ViewBinding$LoginClick extends DebouncingOnClickListener {
  public final SignInActivity target;

  public SignInActivity_ViewBinding$LoginClick(SignInActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onLoginClick();
  }
}
