/*
 * Forwards clicks on "try logging in" to AuthActivity.onTryLoggingIn. The debouncing base class
 * drops quick repeat clicks.
 */
package com.calmetix.ui.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TryLoggingInClickListener extends DebouncingOnClickListener {
  public final AuthActivity target;

  public TryLoggingInClickListener(AuthActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onTryLoggingIn();
  }
}
