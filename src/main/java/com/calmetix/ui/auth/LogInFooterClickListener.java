/*
 * Forwards clicks on the log-in footer to AuthActivity.onLogInClick. The debouncing base class
 * drops quick repeat clicks.
 */
package com.calmetix.ui.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LogInFooterClickListener extends DebouncingOnClickListener {
  public final AuthActivity target;

  public LogInFooterClickListener(AuthActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onLogInClick();
  }
}
