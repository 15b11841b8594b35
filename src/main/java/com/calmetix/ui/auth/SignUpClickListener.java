/*
 * Forwards clicks on the sign-up button to AuthActivity.onSignUpClick. The debouncing base class
 * drops quick repeat clicks.
 */
package com.calmetix.ui.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SignUpClickListener extends DebouncingOnClickListener {
  public final AuthActivity target;

  public SignUpClickListener(AuthActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onSignUpClick();
  }
}
