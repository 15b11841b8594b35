/*
 * Forwards a debounced click on the vendors tab to the fragment's onVendorsTabClick, ignoring the
 * clicked view.
 */
package com.calmetix.ui.attendees;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VendorsTabClickListener extends DebouncingOnClickListener {
  public final AttendeesFragment target;

  public VendorsTabClickListener(AttendeesFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onVendorsTabClick();
  }
}
