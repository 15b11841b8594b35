/*
 * Passes debounced clicks on the bound view to the fragment's onBannerClick, so rapid repeated
 * taps are filtered before reaching the handler.
 */
package com.calmetix.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BannerClickListener extends DebouncingOnClickListener {
  public final HomeFragment target;

  public BannerClickListener(HomeFragment target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    // The clicked view is ignored; every accepted click calls the same fragment method.
    target.onBannerClick();
  }
}
