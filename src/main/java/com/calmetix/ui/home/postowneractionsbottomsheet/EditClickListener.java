/*
 * Forwards a click on the bound view to the sheet's edit handler; the debouncing base class drops
 * rapid repeat clicks.
 */
package com.calmetix.ui.home.postowneractionsbottomsheet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EditClickListener extends DebouncingOnClickListener {
  public final PostOwnerActionsBottomSheetDialogFragment target;

  public EditClickListener(PostOwnerActionsBottomSheetDialogFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    // The clicked view is ignored; only the stored target is called.
    target.onEditFeedItemClick();
  }
}
