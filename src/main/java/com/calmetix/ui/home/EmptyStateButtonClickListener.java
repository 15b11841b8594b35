/*
 * Passes debounced clicks on the bound view to the fragment's onEmptyStateButtonClick, so rapid
 * repeated taps are filtered before reaching the handler.
 */
package com.calmetix.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EmptyStateButtonClickListener extends DebouncingOnClickListener {
  public final HomeFragment target;

  public EmptyStateButtonClickListener(HomeFragment target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    // The clicked view is ignored; every accepted click calls the same fragment method.
    target.onEmptyStateButtonClick();
  }
}
